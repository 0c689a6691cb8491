/*
 * Declares a callback that receives a Message2, whose constructor ignores its string.
 */
package com.lanmelor;

public interface ResultCallback24 {
    final class Message2 {
        public Message2(String value) {

        }
    }
    void handle(Message2 message);
}
