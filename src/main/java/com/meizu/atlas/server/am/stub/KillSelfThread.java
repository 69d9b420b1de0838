package com.meizu.atlas.server.am.stub;

import android.os.Process;

final class KillSelfThread extends Thread
{
  private AbsServiceStub owner;

  KillSelfThread(AbsServiceStub owner)
  {
    this.owner = owner;
  }

  // Waits until the owning service is destroyed, then kills this process
  @Override
  public final void run()
  {
    // The lock must be held to wait; a notify and an interrupt both lead to the kill.
    synchronized (this.owner.lock)
    {
      try
      {
        this.owner.lock.wait();
      }
      catch (InterruptedException e)
      {
      }
    }
    Process.killProcess(Process.myPid());
  }
}
