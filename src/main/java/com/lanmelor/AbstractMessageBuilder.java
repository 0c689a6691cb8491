/*
 * Abstract builder base tying a message type to its own builder type.
 */
package com.lanmelor;

import app.core.data.proto.runtime.MessageBase;

public abstract class AbstractMessageBuilder<MessageType extends MessageBase, BuilderType extends AbstractMessageBuilder> extends BaseBuilder<BuilderType> {
}
