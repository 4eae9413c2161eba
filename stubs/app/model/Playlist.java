// Stand-in for Firebase Crashlytics' files payload model base: the getters the generated AutoPlaylist implements.
package app.model;

public abstract class Playlist {
    public abstract ReadOnlyList<Item> getItems();

    public abstract String getTitle();

    public abstract static class Item {
    }

    public abstract static class Marker {
    }
}
