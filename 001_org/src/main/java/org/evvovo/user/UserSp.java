/*
 * Keeps the current user's profile cached in memory and stored as JSON in MMKV, together with the
 * stored login type. getEntity loads the stored profile on first use. If nothing is stored, or the
 * stored profile has no serial_id, it builds a placeholder from DeviceUserSp values. Each update
 * method reads that entity, changes one field and writes it back through putEntity. isLogin reads
 * the login type from MMKV on every call, and isTeenModeOpen combines it with the child mode
 * cached in lastChildMode.
 */
package org.evvovo.user;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;

public class UserSp {
	private static final String TAG = "UserSp";
	private static final UserSp ourInstance = new UserSp();
    private UserInfoEntity infoEntity;
    
    public static UserSp getInstance() {
        return ourInstance;
    }

    private UserSp() {
    }
    
    public static final int TEEN_PWD_TYPE_OPEN = 0;
    public static final int TEEN_PWD_TYPE_EXIT = 1;
    
    public static final String MMKV_KEY_UserInfo = "MMKV_KEY_UserInfo";
    public static final String MMKV_KEY_Qs_UserInfo = "MMKV_KEY_Qs_UserInfo";
    public static final String MMKV_KEY_LoginType = "MMKV_KEY_LoginType";
    public static final String MMKV_KEY_LoginParams = "MMKV_KEY_LoginParams";
    
    
    /**
     * Cached child mode. It is filled from entity.childMode only while it is empty and the user is
     * logged in. It is cleared when logged out or when putLoginType stores DEFAULT, and
     * changeTeenModeOpen overwrites it directly.
     */
    private String lastChildMode;
    
    /**
     * Returns true only when the stored login type is non-empty and not DEFAULT, and the cached
     * mode is exactly "Y". Once the cache is non-empty, it wins over a later entity.childMode.
     */
    public boolean isTeenModeOpen() {
    	if (isLogin()) {
    		if (TextUtils.isEmpty(lastChildMode)) {
    			lastChildMode = getEntity().childMode;
    		}
    	} else {
    		lastChildMode = null;
    	}
    	Log.d("isTeenModeOpen: ", "Y".equals(lastChildMode) + " isLogin: " + isLogin());
    	if (!"Y".equals(lastChildMode) || !isLogin()) {
    		return false;
    	} else {
    		return true;
    	}
    }
    
    public void changeTeenModeOpen(String childMode) {
    	lastChildMode = childMode;
    }

    /**
     * Negative values are ignored, while zero is accepted and saved.
     */
    public void updateNewPoints(int points) {
        if (points < 0) {
            return;
        }
        UserInfoEntity entity = getEntity();
        entity.newPoints = points;
        putEntity(entity);
    }

    public void updateVip(boolean viptag, String due) {
      UserInfoEntity entity = getEntity();
      entity.setVipFlag(viptag);
      entity.setVipDue(due);
      putEntity(entity);
    }
    
    public void updateOldPoints(int points) {
        if (points < 0) {
            return;
        }
        UserInfoEntity entity = getEntity();
        entity.points = points;
        putEntity(entity);
    }

    /**
     * A null entity is logged and dropped, leaving both the cache and the stored JSON unchanged.
     */
    public void putEntity(UserInfoEntity entity) {
        if (entity == null) {
            Log.e("UserSp", "putUserInfoEntity  is null");
            return;
        }

        // If the new entity is for the same serial_id but carries an empty _u, the cached _u is
        // kept. A profile saved without that value therefore does not lose it.
        if (infoEntity != null
                && infoEntity.serial_id != null
                && infoEntity.serial_id.equals(entity.serial_id)
                && TextUtils.isEmpty(entity._u)) {
            entity._u = infoEntity._u;
        }
        Log.e("UserSp", "putUserInfoEntity");
        
        // The cache is replaced before writing, so getEntity returns this object even before MMKV
        // is read again.
        infoEntity = entity;

        MMKVUtils.getInstance().putString(MMKV_KEY_UserInfo, GsonManager.getInstance().toJson(entity));
        // 保存用户地理位置信息
        DeviceUserSp.getInstance().putLocation(entity.location);
    }

    /**
     * The placeholder built below is not written to MMKV. It lives only in memory until putEntity
     * saves an entity or deleteEntity drops it.
     */
    public UserInfoEntity getEntity() {
        if (infoEntity == null) {
            String json = MMKVUtils.getInstance().getString(MMKV_KEY_UserInfo, "");
            if (!TextUtils.isEmpty(json)) {
                infoEntity = GsonManager.getInstance().fromJson(json, UserInfoEntity.class);
            }
        }
        // This also replaces a stored profile whose serial_id is empty, not just a missing one.
        if (infoEntity == null || TextUtils.isEmpty(infoEntity.serial_id)) {
            infoEntity = new UserInfoEntity();
            infoEntity.serial_id = DeviceUserSp.getInstance().getDeviceSerialId();
            infoEntity._u = DeviceUserSp.getInstance().getDeviceSessionId();
            infoEntity.location = DeviceUserSp.getInstance().getLocation();
        }
        return infoEntity;
    }
    
    /**
     * Only the in-memory cache is cleared. MMKV_KEY_UserInfo stays, so the next getEntity reloads
     * the same stored JSON.
     */
    public void deleteEntity() {
        infoEntity = null;
    }

    /**
     * 将旧版保存的登录方式迁移到 MMKV
     */
	private void updateUserVsersion() {
		// Runs only when no login type is stored in MMKV yet. Any exception is swallowed, leaving
		// MMKV untouched.
		try {
			String loginType = MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
			//是老用户
			if (TextUtils.isEmpty(loginType)) {
				SharedPreferences mPrefs = PrefsUtils.getPrefs(AppCore.getApplicationContext());
				int userLoginType = mPrefs.getInt("userlogintype", 0);
				String userNickName = mPrefs.getString("userscreentname", "");
				String mPhoneNum = mPrefs.getString("userPhoneNumber", "");
				// && binds tighter than ||, so nothing is migrated for type 0 or for type 3 with a
				// blank phone number. Values outside 1–6 also write nothing.
				if (userLoginType == 0 ||
						userLoginType == 3 && StringUtils.isBlank(mPhoneNum)) {
				} else {
					if (userLoginType == 4) {
						getInstance().putLoginType(LoginType.DEFAULT);
					} else if (userLoginType == 1) {
						getInstance().putLoginType(LoginType.QQ);
					} else if (userLoginType == 2) {
						getInstance().putLoginType(LoginType.WEIBO);
					} else if (userLoginType == 3) {
						getInstance().putLoginType(LoginType.MP);
					} else if (userLoginType == 5) {
						getInstance().putLoginType(LoginType.WEIXIN);
					} else if (userLoginType == 6) {
						getInstance().putLoginType(LoginType.XIAOMI);
					}
				}
			}
		} catch (Exception e) {

		}
	}
    
	/**
	 * An empty or "DEFAULT" value means logged out. Every other stored string, MP_AUTO included,
	 * counts as logged in.
	 */
	public boolean isLogin() {
		Log.d("loginType: ", "isLogin: " + MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, ""));
    	String loginType = MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
    	if(TextUtils.isEmpty(loginType) || LoginType.DEFAULT.type.equals(loginType)){
    		return false;
    	} else {
    		return true;
    	}
    }

	public void putLoginType(LoginType loginType) {
    	// Null is stored as DEFAULT. Storing DEFAULT also clears the cached child mode.
    	if(loginType == null)
    		loginType = LoginType.DEFAULT;
    	
    	MMKVUtils.getInstance().putString(MMKV_KEY_LoginType, loginType.type);
    	if(loginType == LoginType.DEFAULT){
    		changeTeenModeOpen(null);
    	}
    }
	
	/**
	 * Returns the raw stored string, and "" if no type was ever saved.
	 */
	public String getLoginType() {
    	return MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
    }

	public void setWxOpenid(String id) {
		MMKVUtils.getInstance().putString("UserLogin_WxOpenId", id);
    }
	
	public String getWxOpenid() {
		// Compares the stored type with the enum name(). For WEIXIN the type string equals the
		// name, so a stored "WEIXIN" passes. Every other login type gets "".
		if(!UserSp.getInstance().getLoginType().equals(LoginType.WEIXIN.name())){
			return "";
		}
    	return MMKVUtils.getInstance().getString("UserLogin_WxOpenId", "");
    }
	
	public enum LoginType {
		DEFAULT("DEFAULT"), MP("MP"), QQ("QQ"), WEIBO("WEIBO"),WEIXIN("WEIXIN"),XIAOMI("XIAOMI"),
		MP_AUTO("MP_AUTO");
		
		/**
		 * This is the string written to and read from MMKV_KEY_LoginType, and for every constant
		 * it equals the constant's name.
		 */
		private final String type;

		private LoginType(String type) {
			this.type = type;
		}
	}
}
