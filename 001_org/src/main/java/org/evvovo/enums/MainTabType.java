/*
 * Maps home navigation tab positions to tab types and back, using three static switches that
 * decide which tabs are hidden. valueOf(int) and getPosition read the same flags and hold matching
 * tables, so for any setting they are inverses over the tabs that are shown. HOME is always at 0
 * and PERSON is always last. isBlockXiaoAi drops LOVESHOW and isBlockDrama drops DRAMA, which
 * shifts the later tabs down. The flags are shared global state, so they must be set before
 * positions are mapped, and changing them alters every later answer.
 */
package org.evvovo.enums;

/**
 * 首页导航栏类型
 */
public enum  MainTabType {

    HOME,    //首页
    LOVESHOW,//星秀
    DRAMA,   //剧荒
    PERSON;  //个人中心

    /**
     * Shared by every caller, it picks the outer branch of both lookups, but the tables under true
     * and false are identical.
     */
    public static boolean isBlockAds = false;
    /**
     * When true, LOVESHOW gets no position, so the tab count drops by one and DRAMA and PERSON
     * each move one slot left.
     */
    public static boolean isBlockXiaoAi = false;
    /**
     * When true, DRAMA gets no position and PERSON moves one slot left; with isBlockXiaoAi also
     * set, only HOME (0) and PERSON (1) remain.
     */
    public static boolean isBlockDrama = false;


    //按屏蔽开关把导航位置映射为类型

    public static MainTabType valueOf(int Position) {
        // Starting from HOME means that any position without a case returns HOME instead of
        // failing. That covers values such as -1 or 4, and also a slot past the shown tabs, like 2
        // when both flags are set.
        MainTabType mainTabType = HOME;

        // Both halves of this branch hold the same four tables, so an edit must be copied to the
        // other half and to getPosition to keep the two lookups consistent.
        if (isBlockAds){
            if (isBlockXiaoAi){
                // Two tabs: 0 is HOME, 1 is PERSON.
                if (isBlockDrama){
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 1:
                            mainTabType =  PERSON;
                            break;
                        default:
                            break;
                    }
                }else {
                    // LOVESHOW hidden: 0 HOME, 1 DRAMA, 2 PERSON.
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 2:
                            mainTabType =  PERSON;
                            break;
                        case 1:
                            mainTabType =  DRAMA;
                            break;
                        default:
                            break;
                    }
                }
            }else {
                // DRAMA hidden: 0 HOME, 1 LOVESHOW, 2 PERSON.
                if (isBlockDrama){
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 2:
                            mainTabType =  PERSON;
                            break;
                        case 1:
                            mainTabType =  LOVESHOW;
                            break;
                        default:
                            break;
                    }
                }else {
                    // All four shown: 0 HOME, 1 LOVESHOW, 2 DRAMA, 3 PERSON; for example, position
                    // 2 gives DRAMA.
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 3:
                            mainTabType =  PERSON;
                            break;
                        case 2:
                            mainTabType =  DRAMA;
                            break;
                        case 1:
                            mainTabType =  LOVESHOW;
                            break;
                        default:
                            break;
                    }
                }
            }

        }else {
            // Same tables as the isBlockAds branch above, chosen by the same two flags.
            if (isBlockXiaoAi){
                if (isBlockDrama){
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 1:
                            mainTabType =  PERSON;
                            break;
                        default:
                            break;
                    }
                }else {
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 2:
                            mainTabType =  PERSON;
                            break;
                        case 1:
                            mainTabType =  DRAMA;
                            break;
                        default:
                            break;
                    }
                }
            }else {
                if (isBlockDrama){
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 2:
                            mainTabType =  PERSON;
                            break;
                        case 1:
                            mainTabType =  LOVESHOW;
                            break;
                        default:
                            break;
                    }
                }else {
                    switch (Position) {
                        case 0:
                            mainTabType =  HOME;
                            break;
                        case 3:
                            mainTabType =  PERSON;
                            break;
                        case 2:
                            mainTabType =  DRAMA;
                            break;
                        case 1:
                            mainTabType =  LOVESHOW;
                            break;
                        default:
                            break;
                    }
                }
            }
        }


        return mainTabType;
    }

    /**
     * Inverse of valueOf(int): walks the same flag branches and returns this tab's slot in the
     * table for the current flags. For example, with only isBlockXiaoAi set, DRAMA returns 1 and
     * PERSON returns 2, and valueOf(1) gives DRAMA back.
     */
    public int getPosition() {
        if (isBlockAds){

            if (isBlockXiaoAi){
                if (isBlockDrama){
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 1;
                        default:
                            break;
                    }
                }else {
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 2;
                        case DRAMA:
                            return 1;
                        default:
                            break;
                    }
                }
            }else {
                if (isBlockDrama){
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 2;
                        case LOVESHOW:
                            return 1;
                        default:
                            break;
                    }
                }else {
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 3;
                        case DRAMA:
                            return 2;
                        case LOVESHOW:
                            return 1;
                        default:
                            break;
                    }
                }
            }
        }else {
            // As in valueOf, this half repeats the tables of the isBlockAds half above it.
            if (isBlockXiaoAi){
                if (isBlockDrama){
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 1;
                        default:
                            break;
                    }
                }else {
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 2;
                        case DRAMA:
                            return 1;
                        default:
                            break;
                    }
                }
            }else {
                if (isBlockDrama){
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 2;
                        case LOVESHOW:
                            return 1;
                        default:
                            break;
                    }
                }else {
                    switch (this) {
                        case HOME:
                            return 0;
                        case PERSON:
                            return 3;
                        case DRAMA:
                            return 2;
                        case LOVESHOW:
                            return 1;
                        default:
                            break;
                    }
                }
            }
        }

        // Reached only by a tab hidden under the current flags, such as LOVESHOW while
        // isBlockXiaoAi is true, so callers get -1 instead of a position.
        return -1;
    }

}
