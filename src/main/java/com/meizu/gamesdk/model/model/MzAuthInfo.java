package com.meizu.gamesdk.model.model;

/**
 * Real-name authentication info of an account, as the certification query returns it.
 */
public class MzAuthInfo {
    private int age;

    public MzAuthInfo(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }
}
