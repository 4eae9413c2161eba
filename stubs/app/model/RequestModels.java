// Stand-in for a library's request value types (not in this source): the credentials type a request spec names.
package app.model;

public final class RequestModels {

    public abstract static class Credentials2 {
    }
}
