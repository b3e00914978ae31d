/*
 * The message parser of the lists: the emoji parsing of EmojiParser under the name its other
 * callers use.
 */
package swb.jgm.ad;

public class MessageParser extends EmojiParser {
}
