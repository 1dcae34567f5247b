/*
 * Keeps the login state and a UserDataCache, persisted through SPUtils under one key. The
 * constructor restores both from storage. Login and VIP updates change the cache and write it
 * back, and logout clears memory and storage. The getters return "" in place of null strings.
 */
package com.pelvobex.manager.user;

import com.pelvobex.commonbase.utils.sp.SPUtils;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.manager.user.dispatch.UserDataCache;

public class UserDataManager implements IUserDataManager {

    /**
     * Storage key for the serialized UserDataCache.
     */
    private static final String USER_CACHE_KEY = "user_cache_key";
    private static UserDataManager instance;
    /**
     * Created lazily by getUserDataCache, so the getters never see null; after logout the next
     * read creates an empty cache.
     */
    private UserDataCache mUserDataCache;
    private boolean isLogin;

    private UserDataCache getUserDataCache() {
        if (mUserDataCache == null) {
            mUserDataCache = new UserDataCache();
        }
        return mUserDataCache;
    }

    public static UserDataManager getInstance() {
        synchronized (UserDataManager.class) {
            if (instance == null) {
                instance = new UserDataManager();
            }
            return instance;
        }
    }

    private UserDataManager() {
        initUserInfo();
    }

    /**
     * Counts as logged in only with a stored non-empty token; a stored cache whose token is "" is
     * ignored and leaves isLogin false.
     */
    private void initUserInfo() {
        Object cacheData = SPUtils.getObject(USER_CACHE_KEY, UserDataCache.class);
        if (cacheData != null
                && ((UserDataCache) cacheData).getToken() != null
                && ((UserDataCache) cacheData).getToken().length() > 0) {
            mUserDataCache = (UserDataCache) cacheData;
            isLogin = true;
        } else {
            isLogin = false;
        }
    }

    @Override
    public boolean isSystemLogin() {
        return isLogin;
    }

    @Override
    public void loginToSaveData(UserBean result) {
        isLogin = true;
        getUserDataCache().saveByUserBean(result);
        // Writes after the change so the next process start restores this login.
        SPUtils.putObject(USER_CACHE_KEY, getUserDataCache());
    }

    @Override
    public void loginOutToClear() {
        isLogin = false;
        mUserDataCache = null;
        SPUtils.remove(USER_CACHE_KEY);
    }

    @Override
    public String userId() {
        final String s = getUserDataCache().getId();
        return s != null ? s : "";
    }

    @Override
    public String userName() {
        final String s = getUserDataCache().getUsername();
        return s != null ? s : "";
    }

    @Override
    public String avatar() {
        final String s = getUserDataCache().getAvatar();
        return s != null ? s : "";
    }

    @Override
    public String token() {
        final String s = getUserDataCache().getToken();
        return s != null ? s : "";
    }

    @Override
    public int vipStatus() {
        // Without a login this is the cache default of 1.
        return getUserDataCache().getVipStatus();
    }

    @Override
    public void updateVipStatus(int newStatus) {
        getUserDataCache().updateVipStatus(newStatus);
        // Also saves an empty, token-less cache when not logged in; the next start still reads as
        // logged out because initUserInfo requires a token.
        SPUtils.putObject(USER_CACHE_KEY, getUserDataCache());
    }
}
