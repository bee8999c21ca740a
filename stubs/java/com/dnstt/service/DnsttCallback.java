package com.dnstt.service;

/** Stand-in for the dnstt client library's error callback (outside code). */
public interface DnsttCallback {
    void onError(String message);
}
