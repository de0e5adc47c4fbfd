/*
 * Update-check response whose payload is a single string in data, alongside the BaseResponse
 * fields.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 更新检测
 */
public class CheckUpdateEntity extends BaseResponse {
    public String data;
}
