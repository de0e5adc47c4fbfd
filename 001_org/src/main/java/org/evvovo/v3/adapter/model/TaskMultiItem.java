/*
 * Holds the data behind a task screen: task groups, each with a name and a list of RsTaskItem,
 * plus a points total. TaskBean is the per-row item, pairing one of the TYPE_ constants (0 to 4)
 * with whichever of points, name or task item that row needs. Each of its constructors sets the
 * type and at most one of these, leaving the others at 0 or null.
 */
package org.evvovo.v3.adapter.model;

import java.util.List;

import org.evvovo.v3.model.RsTaskItem;

public class TaskMultiItem {

    public final static int TYPE_YUNBI_TOP                  =   0;
    public final static int TYPE_INSTRUCTION                =   1;
    public final static int TYPE_TITLE                      =   2;
    public final static int TYPE_TASK_ITEM                  =   3;
    public final static int TYPE_TASK_WALL_ITEM             =   4;

    /**
     * Null until setTaskGroups is called.
     */
    private List<TaskGroup> taskGroups;

    /**
     * Separate from any TaskBean's points; set only through setPoints.
     */
    private int points;

    public List<TaskGroup> getTaskGroups() {
        return taskGroups;
    }

    public void setTaskGroups(List<TaskGroup> taskGroups) {
        this.taskGroups = taskGroups;
    }

    //列表由多个TaskGroup任务组组成，每组含多个任务项
    public class TaskGroup {

        private String name; //任务组名
        private List<RsTaskItem> taskList; //任务组内任务项列表

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public List<RsTaskItem> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<RsTaskItem> taskList) {
            this.taskList = taskList;
        }

    }

    /**
     * Static, so it can be created without a TaskMultiItem, unlike TaskGroup, which as an inner
     * class needs an enclosing instance.
     */
    public static class TaskBean {

        private RsTaskItem rsTaskItem;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        private int type;

        private int points;

        private String name;

        /**
         * Leaves name and rsTaskItem null.
         */
        public TaskBean(int type, int points) {
            this.type = type;
            this.points = points;
        }

        /**
         * Type only: points stays 0, name and rsTaskItem stay null.
         */
        public TaskBean(int type) {
            this.type = type;
        }

        /**
         * Leaves points at 0 and rsTaskItem null.
         */
        public TaskBean(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Leaves points at 0 and name null.
         */
        public TaskBean(int type, RsTaskItem rsTaskItem) {
            this.type = type;
            this.rsTaskItem = rsTaskItem;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public RsTaskItem getRsTaskItem() {
            return rsTaskItem;
        }

        public void setRsTaskItem(RsTaskItem rsTaskItem) {
            this.rsTaskItem = rsTaskItem;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPoints() {
        return this.points;
    }

}
