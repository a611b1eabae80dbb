/*
 * Pairs a generated protobuf message with the parser it reports through getParserForType.
 * parserCache is a static per-thread slot that all instances share.
 */
package protostream;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import q6.q1_2;

public final class MessageParserHolder implements q1_2 {
    public static final ThreadLocal parserCache = new ThreadLocal();
    public final MessageLite message;
    public final Parser parser;

    public MessageParserHolder(GeneratedMessageLite message) {
        this.message = message;
        this.parser = message.getParserForType();
    }
}
