package com.meizu.gamesdk.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds UpdateInfo through its Parcel constructor.
 */
final class UpdateInfoCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new UpdateInfo[size];
  }

  public final Object createFromParcel(Parcel source) {
    return new UpdateInfo(source);
  }
}
