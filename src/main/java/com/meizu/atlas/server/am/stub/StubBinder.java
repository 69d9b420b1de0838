/*
 * Provides an IBinder that behaves as an empty, dead binder and keeps no state. It reports no
 * descriptor and no local interface, pingBinder, isBinderAlive, transact and unlinkToDeath all
 * return false, and dump, dumpAsync, linkToDeath and shellCommand do nothing.
 */
package com.meizu.atlas.server.am.stub;

import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import java.io.FileDescriptor;

public final class StubBinder implements IBinder {
    @Override
    public String getInterfaceDescriptor() {
        return null;
    }

    @Override
    public boolean pingBinder() {
        return false;
    }

    @Override
    public boolean isBinderAlive() {
        return false;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // The asInterface methods in the other files get null here and therefore wrap this binder
        // in a proxy.
        return null;
    }

    @Override
    public void dump(FileDescriptor fd, String[] args) {

    }

    @Override
    public void dumpAsync(FileDescriptor fd, String[] args) {

    }

    @Override
    public boolean transact(int code, Parcel data, Parcel reply, int flags) {
        // Nothing is written to reply, and false tells the caller the code was not handled.
        return false;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {

    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return false;
    }

    /**
     * Runs no shell command.
     */
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            ShellCallback shellCallback, ResultReceiver resultReceiver) {
    }
}
