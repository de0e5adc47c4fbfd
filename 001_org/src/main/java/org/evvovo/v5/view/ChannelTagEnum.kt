/*
 * Names the kinds of badge a channel label can show; EMPTY means no badge.
 */
package org.evvovo.v5.view

enum class ChannelTagEnum {

    DIY,

    VIP_CHANNEL,

    VIP_PROGRAM,

    FREE_TODAY,

    ENJOY_CARD_CHANNEL,

    ENJOY_CARD_PROGRAM,

    EMPTY;
}
