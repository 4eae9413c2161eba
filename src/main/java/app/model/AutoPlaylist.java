/*
 * Fixed Playlist value holding a list of items and an optional title, with equals and hashCode
 * defined against any Playlist through getItems and getTitle.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutoPlaylist extends Playlist {
  public final ReadOnlyList<Item> items;
  public final String title;

  public AutoPlaylist(
      ReadOnlyList<Item> items,
      String title,
      Marker marker) {
    this.items = items;
    this.title = title;
  }

  @NonNull
  @Override
  public final ReadOnlyList<Item> getItems() {
    return this.items;
  }

  @Nullable
  @Override
  public final String getTitle() {
    return this.title;
  }

  @Override
  public final String toString() {
    return Printing.ObjectPrinter.appendAndFinish(new StringBuilder().append(EncodedStrings.Decoder.decodeString("")).append(this.items).append(EncodedStrings.Decoder.decodeString("")), this.title, "");
  }

  @Override
  public final boolean equals(Object _o) {
    if (_o == this) {
      return true;
    } else if (!(_o instanceof Playlist)) {
      return false;
    } else {
      Playlist _other = (Playlist)_o;
      // A null title only matches another null title; a non-null one is compared with equals.
      return (this.items.equals(_other.getItems()) && (this.title == null ? _other.getTitle() == null : this.title .equals( _other.getTitle())));
    }
  }

  @Override
  public final int hashCode() {
    int _h = 1;
    _h *= 1000003;
    _h ^= this.items.hashCode();
    _h *= 1000003;
    // A null title contributes 0, keeping the hash consistent with equals treating two null titles
    // as equal.
    _h ^= (this.title == null ? 0 : this.title.hashCode());
    return _h;
  }
}
