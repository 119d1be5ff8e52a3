/*
 * Wraps a list of camera sizes so it can be put in a Parcel, for example in a Bundle or navigation
 * arguments. A count is written first, then each size; the list is read back in the same order.
 */
package com.zalnovan.zalnovan.ui.util

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class CameraSizeResoulation(val cameraSize: List<Size>): Parcelable{
    companion object CREATOR : Parcelable.Creator<CameraSizeResoulation> {
        override fun createFromParcel(parcel: Parcel): CameraSizeResoulation {
            val size = parcel.readInt()
            // For two sizes the parcel holds the int 2 and then two sizes, which rebuild a list of
            // length 2.
            return CameraSizeResoulation(MutableList(size, init = {
                parcel.readSize()
            }))
        }

        override fun newArray(size: Int): Array<CameraSizeResoulation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cameraSize.size)
        cameraSize.forEach {
            parcel.writeSize(it)
        }
    }
}
