package com.melnebex.drivekit.core.receiver;

/**
 * UpdateUserIdReceiverConstant object used for constants about user id update
 */
public final class UpdateUserIdReceiverConstant {

    public static final UpdateUserIdReceiverConstant INSTANCE = new UpdateUserIdReceiverConstant();

    /**
     * Senders and UpdateUserIdReceiver must both use this key for the user id extra.
     */
    public static final String USER_ID_EXTRA_KEY = "userId-key-extra";

    private UpdateUserIdReceiverConstant() {
    }
}
