// Stand-in for Vungle's platform request type (not in this source).
package permissions;

public class Request {
}
