/*
 * Fixed Track value made of an id, a name, a source, a kind and an optional extra. The nested
 * Builder gathers the same fields, either one by one or copied from an existing Track, and build
 * checks them before creating a TrackEntry. equals and hashCode work through Track's accessors, so
 * an instance matches any other Track implementation with equal values.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Message2.TrackModels.Track;

public final class TrackEntry extends Track {
  public final long id;
  public final String name;
  public final Source source;
  public final Kind kind;
  public final Extra extra;

  public TrackEntry(
      long id,
      String name,
      Source source,
      Kind kind,
      Extra extra) {
    this.id = id;
    this.name = name;
    this.source = source;
    this.kind = kind;
    this.extra = extra;
  }

  @Override
  public final long getId() {
    return this.id;
  }

  @NonNull
  @Override
  public final String getName() {
    return this.name;
  }

  @NonNull
  @Override
  public final Source getSource() {
    return this.source;
  }

  @NonNull
  @Override
  public final Kind getKind() {
    return this.kind;
  }

  @Nullable
  @Override
  public final Extra getExtra() {
    return this.extra;
  }

  @Override
  public final String toString() {
    StringBuilder _s=new StringBuilder();
    _s.append(EncodedStrings.Decoder.decodeString(""));Printing.ObjectPrinter.appendLong(_s, this.id, "");Appending.FieldAppender.appendString(_s, this.name, "");return _s.append(this.source).append(EncodedStrings.Decoder.decodeString("")).append(this.kind).append(EncodedStrings.Decoder.decodeString("")).append(this.extra).append(EncodedStrings.Decoder.decodeString("")).toString();
  }

  @Override
  public final boolean equals(Object _o) {
    // Any Track is accepted; extra is compared null-aware, while the other reference fields use
    // equals directly.
    if (_o == this) {
      return true;
    } else if (!(_o instanceof Track)) {
      return false;
    } else {
      Track _other = (Track)_o;
      return ((this.id == _other.getId()) && this.name.equals(_other.getName()) && this.source.equals(_other.getSource()) && this.kind.equals(_other.getKind()) && (this.extra == null ? _other.getExtra() == null : this.extra .equals( _other.getExtra())));
    }
  }

  @Override
  public final int hashCode() {
    int _h = 1;
    _h *= 1000003;
    // The long id is folded to an int by XOR-ing its halves; an id of -1 gives 0xFFFFFFFF00000000,
    // which casts to 0.
    _h ^= ((int)(this.id ^ (this.id >>> 32)));
    _h *= 1000003;
    _h ^= this.name.hashCode();
    _h *= 1000003;
    _h ^= this.source.hashCode();
    _h *= 1000003;
    _h ^= this.kind.hashCode();
    _h *= 1000003;
    // A null extra contributes 0, matching equals, which treats two null extras as equal.
    _h ^= (this.extra == null ? 0 : this.extra.hashCode());
    return _h;
  }
  public static final class Builder extends Track.Builder {
    /**
     * id is a boxed Long so that null can mean "not set yet", which build checks.
     */
    public Long id;
    public String name;
    public Source source;
    public Kind kind;
    public Extra extra;
    public Builder() {
    }
    /**
     * Copies all five values from the given Track, so the builder starts from an existing track
     * and can change single fields.
     */
    public Builder(Track source) {
      this.id = source.getId();
      this.name = source.getName();
      this.source = source.getSource();
      this.kind = source.getKind();
      this.extra = source.getExtra();
    }
    /**
     * The primitive id is autoboxed, which marks it as set for build.
     */
    public final Track.Builder setId(long id) {
      this.id = id;
      return this;
    }
    public final Track.Builder setName(String name) {
      // A null name is rejected at once here, instead of being reported later by build.
      if (name == null) {
        throw new NullPointerException(EncodedStrings.Decoder.decodeString(""));
      }
      this.name = name;
      return this;
    }
    public final Track build() {
      // Starts empty; each required field still unset adds its entry through the missing-field
      // message builder.
      String _missing = ("");
      if (this.id == null) {
        _missing = Appending.FieldAppender.appendAndBuild("",
        Messages.MissingFieldMessages.newBuilder(_missing));
      }
      if (this.name == null) {
        _missing = Appending.FieldAppender.appendAndBuild("",
        Messages.MissingFieldMessages.newBuilder(_missing));
      }
      if (this.source == null) {
        _missing = Appending.FieldAppender.appendAndBuild("",
        Messages.MissingFieldMessages.newBuilder(_missing));
      }
      if (this.kind == null) {
        _missing = Appending.FieldAppender.appendAndBuild("",
        Messages.MissingFieldMessages.newBuilder(_missing));
      }
      // A non-empty result means at least one of id, name, source or kind was never set, and build
      // throws IllegalStateException instead of creating a track; extra is never checked and may
      // stay null.
      if (!_missing.isEmpty()) {
        throw new IllegalStateException(Printing.ObjectPrinter.appendThree("", new StringBuilder(), _missing));
      }
      return new TrackEntry(
          this.id
          ,this.name
          ,this.source
          ,this.kind
          ,this.extra
          );
    }
  }
}
