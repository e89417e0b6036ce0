/*
 * Describes one tab with a type key, an icon resource, a display name, an optional RxJava
 * observable of a fragment, an optional fragment and the isStateColorWhite flag. Equality and
 * hashing cover all six fields. TabViewProvider's default creator builds the tab view from the
 * icon and name alone, while TabPagerAdapter reads only the fragment.
 */
package kits.tab.entity;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class TabEntity {
    public final String type;
    public final int resId;
    public final CharSequence name;
    public Observable<Fragment> fragmentObserver;
    /**
     * TabPagerAdapter.getItem throws when this is still null at the moment the pager asks for that
     * position, so it must be set, here or through setFragment, before then.
     */
    public Fragment fragment;
    public boolean isStateColorWhite;

    /**
     * type and name must not be null; fragmentObserver and fragment may be.
     */
    public TabEntity(
            String type,
            int resId,
            CharSequence name,
            Observable<Fragment> fragmentObserver,
            Fragment fragment,
            boolean isStateColorWhite
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.resId = resId;
        this.name = name;
        this.fragmentObserver = fragmentObserver;
        this.fragment = fragment;
        this.isStateColorWhite = isStateColorWhite;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final Observable<Fragment> getFragmentObserver() {
        return this.fragmentObserver;
    }

    public final CharSequence getName() {
        return this.name;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Equal only when all six fields match; the observable and fragment use their own equals, and
     * name uses CharSequence equals, so a String and a StringBuilder with the same text count as
     * different.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabEntity) {
                TabEntity tabEntity = (TabEntity) obj;
                if (Intrinsics.areEqual(this.type, tabEntity.type)
                        && this.resId == tabEntity.resId && Intrinsics.areEqual(this.name, tabEntity.name)
                        && Intrinsics.areEqual(this.fragmentObserver, tabEntity.fragmentObserver)
                        && Intrinsics.areEqual(this.fragment, tabEntity.fragment)
                        && this.isStateColorWhite == tabEntity.isStateColorWhite) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isStateColorWhite() {
        return this.isStateColorWhite;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Folds the same six fields as equals with multiplier 31, so equal entities hash alike, and
     * replacing the fragment changes the hash. Example: a type hash of 1, resId 2, a name hash of
     * 0, a null observable and fragment and a false flag give (1*31+2)*31 = 1023, then 1023*31 =
     * 31713, then 31713*31*31 = 30476193.
     */
    @Override
    public int hashCode() {
        int hashCode = (((this.type != null ? this.type.hashCode() : 0) * 31)
                + this.resId) * 31;
        CharSequence charSequence = this.name;
        int hashCode2 = ((hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31)
                + (this.fragmentObserver != null ? this.fragmentObserver.hashCode() : 0);
        Fragment fragment2 = this.fragment;
        int hashCode3 = ((((hashCode2 * 31) + (fragment2 != null ? fragment2.hashCode() : 0)) * 31)
                + (this.isStateColorWhite ? 1 : 0));
        return hashCode3;
    }

    /**
     * Lists all six fields in declaration order, each through its own string form.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TabEntity(type=");
        sb.append(this.type);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", fragmentObserver=");
        sb.append(this.fragmentObserver);
        sb.append(", fragment=");
        sb.append(this.fragment);
        sb.append(", isStateColorWhite=");
        sb.append(this.isStateColorWhite);
        sb.append(")");
        return sb.toString();
    }

}
