/*
 * Keeps a static list of application modules. register skips null, and init calls init on each
 * module in the order it was added.
 */
package org.evvovo.common.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理APP级别的初始化工作
 */
public class ApplicationManager {
    private static List<IApplication> applicationList = new ArrayList<>();

    private static void register(IApplication application) {
        if (application != null) {
            applicationList.add(application);
        }
    }

    public static void init() {
        for (IApplication application : applicationList) {
            application.init();
        }
    }
}
