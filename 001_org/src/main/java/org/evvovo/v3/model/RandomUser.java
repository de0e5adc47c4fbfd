/*
 * Three public string fields that start with preset values, which callers can overwrite.
 */
package org.evvovo.v3.model;

public class RandomUser {
    public String nickname = "小明";
    public String icon = "http://cdn.example/icon/5KmI4CncQINBXgMo.jpg";
    public String area = "福建省三明市";
}
