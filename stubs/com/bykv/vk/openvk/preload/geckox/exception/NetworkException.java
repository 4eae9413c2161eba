// Stand-in for the Pangle preload module's network failure.
package com.bykv.vk.openvk.preload.geckox.exception;

public class NetworkException extends Exception {
}
