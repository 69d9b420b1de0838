/*
 * Parcelable creator that rebuilds an UpdateInfo through its Parcel constructor and allocates
 * UpdateInfo arrays of the requested size.
 */
package com.meizu.gamesdk.update.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {
	@Override
	public final UpdateInfo[] newArray(int size) {
		return new UpdateInfo[size];
	}

	@Override
	public final UpdateInfo createFromParcel(Parcel parcel) {
		return new UpdateInfo(parcel);
	}
}
