package com.meizu.gamesdk.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the update server answered for one check: whether an update exists, its description
 * (HTML, shown in the update prompt), the download url and the digest of the file.
 */
public final class UpdateInfo implements Parcelable {
	public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

	public boolean mExistsUpdate;
	public String mVersionDesc;
	public String mUpdateUrl;
	public String mDigest;

	public UpdateInfo() {
	}

	UpdateInfo(Parcel parcel) {
		mExistsUpdate = parcel.readInt() != 0;
		mVersionDesc = parcel.readString();
		mUpdateUrl = parcel.readString();
		mDigest = parcel.readString();
	}

	public final boolean hasUpdate() {
		return mExistsUpdate;
	}

	public final void setUpdate(boolean existsUpdate) {
		mExistsUpdate = existsUpdate;
	}

	public final String getDownloadUrl() {
		return mUpdateUrl;
	}

	public final void setDownloadUrl(String downloadUrl) {
		mUpdateUrl = downloadUrl;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(mExistsUpdate ? 1 : 0);
		parcel.writeString(mVersionDesc);
		parcel.writeString(mUpdateUrl);
		parcel.writeString(mDigest);
	}
}
