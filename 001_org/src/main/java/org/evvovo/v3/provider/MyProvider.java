package org.evvovo.v3.provider;

import androidx.core.content.FileProvider;

/**
 * 使用Provider共享文件
 */
public class MyProvider extends FileProvider {

}
