package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;

import com.example.game.GameCenterStandIn;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the game's listeners got, as "code msg", in order. */
final class Answers {

    private final List<String> answers = new ArrayList<String>();

    synchronized void add(int code, String msg) {
        answers.add(code + " " + msg);
    }

    synchronized String get(int index) {
        return answers.get(index);
    }

    synchronized int size() {
        return answers.size();
    }

    /** A login listener that adds the account's name, or the message when there is none. */
    MzLoginListener loginListener() {
        return new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
                add(code, account == null ? msg : account.getName());
            }
        };
    }

    /** Runs the main looper until count answers came, and checks that no more came. */
    void await(final int count) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return size() >= count;
            }
        });
        assertEquals(count, size());
    }
}
