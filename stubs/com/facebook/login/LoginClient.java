// Stand-in for the Facebook SDK's login client: its callback type (not in this source).
package com.facebook.login;

public class LoginClient {
    public interface HhNEnHBkMQxkvhrYHMMMcEY_2 {
    }
}
