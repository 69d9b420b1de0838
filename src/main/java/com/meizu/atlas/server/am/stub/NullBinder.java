/*
 * Implements IBinder with no behavior. Every query returns null or false, and dump, death-link and
 * shell calls do nothing.
 */
package com.meizu.atlas.server.am.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import java.io.FileDescriptor;

public final class NullBinder
  implements IBinder
{
  public final String getInterfaceDescriptor()
  {
    return null;
  }

  public final boolean pingBinder()
  {
    // Both liveness checks report false, so callers see this binder as dead.
    return false;
  }

  public final boolean isBinderAlive()
  {
    return false;
  }

  public final IInterface queryLocalInterface(String descriptor)
  {
    return null;
  }

  public final void dump(FileDescriptor fd, String[] args)
  {
  }

  public final void dumpAsync(FileDescriptor fd, String[] args)
  {
  }

  public final boolean transact(int code, Parcel data, Parcel reply, int flags)
  {
    // Returns false without reading data or writing reply.
    return false;
  }

  public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
  {
  }

  public final boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
  {
    // Returns false because linkToDeath never records a recipient.
    return false;
  }

    /**
     * Runs no shell command.
     */
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            ShellCallback shellCallback, ResultReceiver resultReceiver) {
    }
}
