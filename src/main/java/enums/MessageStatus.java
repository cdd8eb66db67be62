package enums;

/** Delivery state of a message. The first value, SENT, hides a bubble's status line. */
public enum MessageStatus {
    SENT,
    DELIVERED,
    READ
}
