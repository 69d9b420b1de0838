/*
 * Holder for a user's name, uid and session, set once in the constructor with no setters; no
 * getter checks for null, so each returns whatever was passed in.
 */
package com.meizu.gamesdk.model.model;

/**
 * 账户信息，包括用户名、Uid、session
 */
public class MzAccountInfo {
    private String mName;
    private String mUid;
    private String mSession;
    
    public MzAccountInfo(String name, String uid, String session) {
        mName = name;
        mUid = uid;
        mSession = session;
    }
    
    /**
     * 获取用户名
     */
    public String getName() {
        return mName;
    }
    /**
     * 获取Uid
     */
    public String getUid() {
        return mUid;
    }
    /**
     * 获取session
     */
    public String getSession() {
        return mSession;
    }
}
