// Stand-in for Firebase Messaging's received message.
package com.google.firebase.messaging;

public class RemoteMessage {
}
