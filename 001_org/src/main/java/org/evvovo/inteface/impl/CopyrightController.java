package org.evvovo.inteface.impl;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.inteface.ICopyrightControl;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.BlockBackConfigItem;
import org.evvovo.v3.model.BlockCondition;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v3.model.BlockDanmuConfigItem;
import org.evvovo.v3.model.OpenBarrageConfigItem;
import org.evvovo.v4.utils.DiyHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;

/**
 * Decides per channel whether playback, listing, search, danmaku or leaving the web page is
 * blocked for the current user. The rules come from the lists in CommonCache.
 */
public class CopyrightController implements ICopyrightControl {

    private static CopyrightController controller;
    public static final String test_block_area = "深圳";

    /**
     * Lazy singleton with no locking. Two threads calling at the same time may each create an
     * instance, though the class keeps no instance state.
     */
    public static CopyrightController getInstance(){
        if(controller == null){
            controller = new CopyrightController();
        }
        return controller;
    }


    @Override
    public BlockConfigItem getFitConditionItem(int tvid){
        if(isWhiteListUsers())
            return null;
        if(DiyHelper.getInstance().isDiyChannel(tvid)){
            if(!UserSp.getInstance().getEntity().isBlockUser())
                return null;
        }
        // SignUtils.getCurrentTime() is in seconds, hence ×1000. For example, 1700000000 becomes
        // 1700000000000 ms.
        Date endDate = new Date(SignUtils.getCurrentTime() * 1000L);
        // 屏蔽说用户
        if(CommonCache.userBlockTvId.contains(tvid)){
            // A user-specific block needs no time or area check. It returns a synthetic item with
            // jump mode "2" and only the tv id set.
            BlockConfigItem itemAll = new BlockConfigItem();
            itemAll.setTvId(""+tvid);
            itemAll.setJumpModeList("2");
            return itemAll;
        }
        // 全局屏蔽
        if(CommonCache.blockConfigTvid.contains(-1)
                && !openOverseas(CommonCache.allChannelConditionItem)
                && checkBlockItem(CommonCache.allChannelConditionItem, endDate))
            return CommonCache.allChannelConditionItem;

        // 频道屏蔽
        if(CommonCache.blockConfigTvid.contains(-1) || CommonCache.blockConfigTvid.contains(tvid)){
            // blockConfigTvid is a quick pre-check. Each item's tvId field is still a comma list,
            // and "-1" in it means every channel.
            for(BlockConfigItem item : CommonCache.blockConfigList){
                if(openOverseas(item))
                    continue;
                // tvId must not be null, or split() throws. Matching is exact string equality, so
                // " 12" does not match 12.
                List<String> tvIds = Arrays.asList(item.getTvId().split(","));
                if(tvIds.contains("-1") || tvIds.contains(String.valueOf(tvid))){
                    if(checkBlockItem(item, endDate)){
                        return item;
                    }
                }
            }
        }
        return null;
    }

    // 是否屏蔽弹幕开关
    public boolean isOpenBarrage(int tvId) {
        // The result is inverted: false means barrage is turned off, and true means it stays on.
        Date endDate = new Date(SignUtils.getCurrentTime() * 1000L);

        //全局
        if(CommonCache.openBarrageTvid.contains(-1)){
            if(checkBlockItem(CommonCache.allChannelOpenBarrageConditionItem, endDate)){
                return false;
            }
        }
        // 某个频道 ,-1=全部
        if(CommonCache.openBarrageTvid.contains(-1) || CommonCache.openBarrageTvid.contains(tvId)){
            for(OpenBarrageConfigItem item : CommonCache.openBarrageList){
                List<String> tvIds = Arrays.asList(item.getTvId().split(","));
                if(tvIds.contains("-1") || tvIds.contains(String.valueOf(tvId))){
                    if(checkBlockItem(item, endDate)){
                        return false;
                    }
                }
            }
            // 默认值开启弹幕
            return true;
        }
        return false;
    }

    /**
     * Same order as getFitConditionItem: white list, then the Diy check, then the global rule,
     * then per-channel items. There is no user-specific step here.
     */
    public boolean isBlockDanmu(int tvid){
        if(isWhiteListUsers())
            return false;
        if(DiyHelper.getInstance().isDiyChannel(tvid)){
            if(!UserSp.getInstance().getEntity().isBlockUser())
                return false;
        }
        Date endDate = new Date(SignUtils.getCurrentTime() * 1000L);

        // 全局屏蔽
        if(CommonCache.blockDanmuConfigTvid.contains(-1)
                && !openOverseas(CommonCache.allChannelDanmuConditionItem)
                && checkBlockItem(CommonCache.allChannelDanmuConditionItem, endDate))
            return true;

        // 频道屏蔽
        if(CommonCache.blockDanmuConfigTvid.contains(tvid)){
            for(BlockDanmuConfigItem item : CommonCache.blockDanmuConfigList){
                if(openOverseas(item))
                    continue;
                List<String> tvIds = Arrays.asList(item.getTvId().split(","));
                if(tvIds.contains("-1") || tvIds.contains(String.valueOf(tvid))){
                    if(checkBlockItem(item, endDate)){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // 距离最近的一次弹窗 long
    public long getLatelyBlock(int tvid){
        if(isWhiteListUsers())
            return -1;
        Date endDate = new Date(SignUtils.getCurrentTime() * 1000L);
        long minCurrent = -1;
        // 屏蔽说用户
        if(CommonCache.userBlockTvId.contains(tvid)){
            return 0;
        }

        // 频道屏蔽
        if(CommonCache.blockConfigTvid.contains(-1) || CommonCache.blockConfigTvid.contains(tvid)){
            for(BlockConfigItem item : CommonCache.blockConfigList){
                if(item == null ||openOverseas(item))
                    continue;
                List<String> tvIds = Arrays.asList(item.getTvId().split(","));
                if(tvIds.contains("-1") || tvIds.contains(String.valueOf(tvid))){
                    // startEndTime holds "start-end" pairs separated by commas, each time in
                    // "yyyyMMdd HH:mm:ss" form. Splitting on "-" works only because that format
                    // has no dash.
                    String timeStr[] = item.getStartEndTime().split(",");
                    for(String s1 : timeStr){
                        String time[] = s1.split("-");
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                        Date startDate = DateUtil.getDateFromFormat(format, time[0]);
                        Date stopDate = DateUtil.getDateFromFormat(format, time[1]);
                        Log.e("latelyBlock", "start: " + time[0] + "    " + time[1]);
                        try {
                            if (endDate.before(startDate)) {
                                long dif = startDate.getTime() - endDate.getTime();
                                // The stored value is dif + 1000, but the comparison is against
                                // the raw dif. With windows 5000 and 4000 ms away, the result is
                                // 5000 + 1000 = 6000, then 4000 + 1000 = 5000.
                                if (minCurrent < 0 ||
                                        dif < minCurrent) {
                                    minCurrent = dif + 1000;
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                }
            }
        }
        return minCurrent;
    }

    // 检查是否需要屏蔽
    private boolean checkBlockItem(BlockConfigItem item, Date endDate) {
        // The area/points/experience condition is checked only inside a time window. Black-listed
        // users are then blocked if the item allows it, even when the condition fails.
        boolean needBlock = isBlockTime(item.getStartEndTime(), endDate);
        if(needBlock){
            needBlock = checkBlockCondition(item);
            String blcokState = "用户定位：" + CommonCache.loginArea + "，是否屏蔽:" + needBlock;
            // Every evaluation inside a window sends a block_result analytics event, so calling
            // this in a loop sends one event per matching item.
            AnalyticsCore.getInstance().onEvent("block_result", blcokState);
            needBlock = needBlock || blockBlackListUsers(item);
        }

        return needBlock;
    }

    // 检查是否需要屏蔽
    private boolean checkBlockItem(BlockDanmuConfigItem item, Date endDate) {
        boolean needBlock = isBlockTime(item.getStartEndTime(), endDate);
        if(needBlock){
            needBlock = checkBlockCondition(item);
            String blcokState = "用户定位：" + CommonCache.loginArea + "，是否屏蔽:" + needBlock;
            AnalyticsCore.getInstance().onEvent("block_result", blcokState);
            needBlock = needBlock || blockBlackListUsers(item);
        }

        return needBlock;
    }

    // 检查是否需要屏蔽弹幕开关
    private boolean checkBlockItem(OpenBarrageConfigItem item, Date endDate) {
        // Unlike the other overloads, black-listed users get no extra handling here.
        boolean needBlock = isBlockTime(item.getStartEndTime(), endDate);
        if(needBlock){
            needBlock = checkBlockCondition(item);
            String blcokState = "用户定位：" + CommonCache.loginArea + "，是否屏蔽:" + needBlock;
            AnalyticsCore.getInstance().onEvent("block_result", blcokState);
        }

        return needBlock;
    }

    // 是否开启 海外开关
    private boolean openOverseas(BlockConfigItem item){
        // True means the item is skipped. That happens when the item does not block overseas users
        // and the user is outside China.
        return !item.isBlockOverseasUsers() && !UserSp.getInstance().getEntity().isChinaLocation();
    }

    // 是否开启 海外开关
    private boolean openOverseas(BlockDanmuConfigItem item){
        return !item.isBlockOverseasUsers() && !UserSp.getInstance().getEntity().isChinaLocation();
    }

    // 是否开启 海外开关
    private boolean openOverseas(OpenBarrageConfigItem item){
        return !item.isBlockOverseasUsers() && !UserSp.getInstance().getEntity().isChinaLocation();
    }

    private boolean openOverseas(BlockBackConfigItem item){
        return !item.getIfBlockOverseasUsers() && !UserSp.getInstance().getEntity().isChinaLocation();
    }

    // 是否需要执行
    private boolean blockBlackListUsers(BlockConfigItem item){
        return item.isBlockBlacklistUsers() && isBlackListUsers();
    }

    // 是否需要执行
    private boolean blockBlackListUsers(BlockDanmuConfigItem item){
        return item.isBlockBlacklistUsers() && isBlackListUsers();
    }

    private boolean blockBlackListUsers(OpenBarrageConfigItem item) {
        return item.isBlockBlacklistUsers() && isBlackListUsers();
    }

    // 是否是黑名单用户
    public static boolean isBlackListUsers(){
        return UserSp.getInstance().getEntity().isBlockUser();
    }

    // 是否是白名单用户
    public static boolean isWhiteListUsers(){
        return UserSp.getInstance().getEntity().isWhiteUser();
    }

    // 是否是不进列表用户
    public static boolean isNoIntListUsers(){
        return UserSp.getInstance().getEntity().isInitUser();
    }

    // 是否显示假播放器
    public boolean  showFakePlayer(String blackExp, String blackArea){
        if(isBlackListUsers())  // 黑名单上用户
            return true;

        if(isWhiteListUsers())  // 白名单用户
            return false;

        // 查看等级、地区是否符合设置
        if(isBlockExp(blackExp) && CommonCache.checkBlockAreaNew(blackArea)){
            return true;
        }

        return false;
    }

    // 网页回退拦截
    public boolean  isBlockBack(int tvid, String title){
        return getFitBlockBack(tvid, title)!=null;
    }

    // 网页回退拦截
    public BlockBackConfigItem  getFitBlockBack(int tvid, String title){
        if(isWhiteListUsers())
            return null;
        if(CommonCache.blockBackTvids.contains(tvid) || CommonCache.blockBackTvids.contains(-1)){
            for(BlockBackConfigItem item : CommonCache.blockBackList){
                if(openOverseas(item))
                    continue;
                List<String> tvIds = Arrays.asList(item.getTvId().split(","));
                if(tvIds.contains("-1") || tvIds.contains(String.valueOf(tvid))){
                    if(isBlackListUsers())  // 黑名单用户，直接进入屏蔽模式
                        return item;
                    boolean isBlocked = checkBlockCondition(item);
                    String blcokState = "用户定位：" + CommonCache.loginArea + "，是否屏蔽:" + isBlocked;
                    AnalyticsCore.getInstance().onEvent("block_result", blcokState);
                    // 如果 规则已经命中，检查是哪类屏蔽
                    if(isBlocked){
                        if("YES".equals(item.getIsBlockAllProgram())){ // 屏蔽频道全部节目
                            Logger.e("yqy item=" + item.toString());
                            return item;
                        }else{  // 按节目标题屏蔽
                            String epgTitle = item.getEpgTitles();
                            if(!StringUtils.isEmpty(epgTitle)){
                                String epgs[] = epgTitle.split(",");
                                for(String epgTitleTemp : epgs){
                                    // An empty entry in the list, such as from "a,,b", matches
                                    // every title, because contains("") is always true.
                                    if(title!=null && title.contains(epgTitleTemp)){
                                        Logger.e("yqy title=" + title + " contains epgTitleTemp=" + epgTitleTemp);
                                        return item;
                                    }
                                }
                            }
                            // If getEpgTitle() returns null, contains() throws
                            // NullPointerException.
                            epgTitle = item.getEpgTitle();
                            if(title!=null && title.contains(epgTitle)){
                                Logger.e("yqy title=" + title + " contains epgTitle=" + epgTitle);
                                return item;
                            }

                        }
                    }
                }
            }
        }

        return null;
    }

    private boolean checkBlockCondition(BlockCondition condition) {
        // With block_plan 2, the area must match, then the experience check, plus the points check
        // when minPoints is set. Under any other plan, an area match alone blocks, or low points
        // together with low experience.
        if(CommonCache.serverConfig.block_plan ==2){
            if(CommonCache.checkBlockAreaNew(condition.getArea())){
                if (condition.getMinPoints() != null) {
                    return isBlockYunbi(condition.getMinPoints()) && isBlockExp(condition);
                }
                return isBlockExp(condition);
            }
            return false;
        }
        return CommonCache.checkBlockArea(condition.getArea()) ||
                (isBlockYunbi(condition.getMinPoints()) && isBlockExp(condition));
    }

    // 检查是否需要屏蔽
    private boolean checkBlockCondition(OpenBarrageConfigItem item) {
        return CommonCache.checkBlockAreaNew(item.getExArea());
    }


    @Override
    public boolean isBlockShow(int tvid){
        BlockConfigItem item = getFitConditionItem(tvid);
        return item != null && "YES".equals(item.getIfHiddenList());
    }

    @Override
    public String isListToBaidu(BlockConfigItem item) {
        // Returns "-1" when there is no item. Otherwise it returns the jump URL if one is set,
        // else the Baidu mode as a string.
        String result = "-1"; // -1 默认
        // 判断是否有其他跳转
        if(item == null)
            result = "-1";
        else if(!StringUtils.isBlank(item.getGotoUrlList()))
            result = item.getGotoUrlList(); // 跳转url地址
        else
            result = String.valueOf(item.getBaiduModeList()); // 启动百度
        return result;
    }

    @Override
    public String isSearchToBaidu(BlockConfigItem item) {
        // Search redirect applies only when switchOnSearch is exactly "YES".
        String result = "-1"; // -1 默认
        // 判断是否有其他跳转
        if(item == null)
            result = "-1";
        else if(!"YES".equals(item.getSwitchOnSearch()))
            result = "-1";
        else if(!StringUtils.isBlank(item.getGotoUrlSearch()))
            result = item.getGotoUrlSearch(); // 跳转url地址
        else
            result = String.valueOf(item.getBaiduModeSearch()); // 启动百度
        return result;
    }

    @Override
    public boolean isBlockSearch(int tvId) {
        BlockConfigItem item = getFitConditionItem(tvId);
        return item != null && "YES".equals(item.getSwitchOnSearch());
    }

    // 是否在屏蔽时间内
    private boolean isBlockTime(String startEndTime, Date endDate) {
        // Window bounds are exclusive: a time exactly at start or stop is not inside. A stopDate
        // of null makes before() throw, which is caught and logged, and the loop goes on to the
        // next window.
        String timeStr[] = startEndTime.split(",");
        for(String s : timeStr){
            String time[] = s.split("-");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            Date startDate = DateUtil.getDateFromFormat(format, time[0]);
            Date stopDate = DateUtil.getDateFromFormat(format, time[1]);
            try{
                if(endDate.after(startDate) && endDate.before(stopDate)){
                    return true;
                }
            }catch (Exception e){
                Logger.e(e);
            }
        }
        return false;
    }

    private boolean isBlockYunbi(String minPoints){
        int intPoints = StringUtils.parseInt(minPoints);
        // Blocks users whose points are below minPoints, using whatever StringUtils.parseInt
        // returns for bad input.
        return UserSp.getInstance().getEntity().points < intPoints;
    }

    private boolean isBlockExp(BlockCondition condition){
        try {
            int intExp = StringUtils.parseInt(condition.getMinExp());
            return UserSp.getInstance().getEntity().exp < intExp;
        }catch(Exception e){
            if(Constants.Debug)
                e.printStackTrace();
        }
        // Reached only when parsing or reading the user fails. In that case the user counts as
        // blocked.
        return true;
    }

    private boolean isBlockExp(String minExp){
        try {
            int intExp = StringUtils.parseInt(minExp);
            return UserSp.getInstance().getEntity().exp < intExp;
        }catch(Exception e){
            if(Constants.Debug)
                e.printStackTrace();
        }
        return true;
    }


    /**
     * Returns the replacement title for a blocked back-page, or "" when none applies. A
     * non-numeric tvidTemp makes Integer.parseInt throw.
     */
    public String getBlockBackChannelTitle(String tvidTemp, String epgTitleTemp) {
        if (TextUtils.isEmpty(tvidTemp)) {
            return "";
        }
        if(UserSp.getInstance().getEntity().isWhiteUser()){
            return "";
        }
        if (CommonCache.blockBackTvids.contains(Integer.parseInt(tvidTemp)) || CommonCache.blockBackTvids.contains(-1)) {
            BlockBackConfigItem item = getFitBlockBack(Integer.parseInt(tvidTemp), epgTitleTemp);
            if (item != null) {
                return item.getReplaceTitle();
            }
        }
        return "";
    }

}
