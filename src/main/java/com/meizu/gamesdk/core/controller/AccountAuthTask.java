package com.meizu.gamesdk.core.controller;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;

/**
 * Login must run off the main thread because doRequest is a blocking binder call. The service
 * is unbound in onPostExecute on every path, including errors.
 */
final class AccountAuthTask extends AsyncTask<Void, Void, Void> {
   final BaseController controller;

   AccountAuthTask(BaseController controller) {
      this.controller = controller;
   }

   private Void performRequest() {
      // The result is null when the binder isn't connected. That is reported as an error instead
      // of a call being attempted.
      IAccountAuthService service = this.controller.serviceBinder.getService();
      if(service != null) {
         try {
            this.controller.doRequest(service, new TaskAuthResponse(this));
         } catch (RemoteException e) {
            Log.w("BaseController", e);
            BaseController.postToMainThread(this.controller, new ServiceExceptionTask(this));
         }
      } else {
         BaseController.postToMainThread(this.controller, new NoServiceTask(this));
      }

      return null;
   }

   @Override
   protected final void onPostExecute(Void result) {
      this.controller.serviceBinder.unbind();
   }

   @Override
   protected final Void doInBackground(Void... params) {
      return this.performRequest();
   }
}
