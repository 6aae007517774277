/*
 * Holds a parcelable name-and-number pair whose equality and hash come from both fields.
 */
package com.prilania.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A contact: name and phone number. Two reads of the same contact are equal, so a pick outlives a reload.
 */
public class ContactsInfo implements Parcelable {
    private final String name;
    private final String phone;

    public ContactsInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields are compared with Objects.equals, so null names or numbers match each other.
        // Two reads of the same contact therefore compare equal.
        return o instanceof ContactsInfo && Objects.equals(name, ((ContactsInfo) o).name)
                && Objects.equals(phone, ((ContactsInfo) o).phone);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses, which keeps equal contacts in the same
        // bucket.
        return Objects.hash(name, phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here has to match the read order in createFromParcel.
        dest.writeString(name);
        dest.writeString(phone);
    }

    public static final Creator<ContactsInfo> CREATOR = new Creator<ContactsInfo>() {
        @Override
        public ContactsInfo createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the first readString fills name and
            // the second fills phone.
            return new ContactsInfo(in.readString(), in.readString());
        }

        @Override
        public ContactsInfo[] newArray(int size) {
            return new ContactsInfo[size];
        }
    };
}
