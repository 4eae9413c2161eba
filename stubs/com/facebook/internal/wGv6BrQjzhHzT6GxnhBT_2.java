// Stand-in for a Facebook SDK internal utility (not in this source): its shared device-info holder.
package com.facebook.internal;

public final class wGv6BrQjzhHzT6GxnhBT_2 {
    public static final sYMYNjZsjrNBYEcTsvs6_2 nMhEwjnzshvHctnx = new sYMYNjZsjrNBYEcTsvs6_2();

    public static final class sYMYNjZsjrNBYEcTsvs6_2 {
    }
}
