/*
 * Handles configuration elements that name a simple property of the current root object.
 * isApplicable accepts an element only for basic property or basic collection kinds and pushes a
 * record for it. body sets or adds the substituted text through that record, and end pops it. The
 * stack keeps nested elements paired with their own records.
 */
package com.lanmelor;

import ch.qos.logback.core.util.AggregationType;

import java.util.Stack;

import org.xml.sax.Attributes;

public class NestedBasicPropertyAction extends ContextAwareAction {
    public Stack<BasicPropertyData> actionStack = new Stack<>();

    @Override // com.lanmelor.ContextAwareAction
    public void begin(ParseContext context, String name, Attributes attributes) {
    }

    @Override // com.lanmelor.ContextAwareAction
    public boolean isApplicable(KeyPath3 elementPath, Attributes attributes, ParseContext context) {
        String topOfStack = elementPath.last();
        // Once the parse context reports errors, no further element is accepted.
        if (context.hasErrors()) {
            return false;
        }
        Object root = context.getRoot();
        CompositionTarget setter = new CompositionTarget(root);
        setter.setContext(this.loggerContext);
        AggregationType aggregationType = setter.getAggregationType(topOfStack);
        // Complex properties and unknown names are left to other actions; only basic kinds push a
        // record.
        switch (aggregationType) {
            case NOT_FOUND:
            case AS_COMPLEX_PROPERTY:
            case AS_COMPLEX_PROPERTY_COLLECTION:
                return false;
            case AS_BASIC_PROPERTY:
            case AS_BASIC_PROPERTY_COLLECTION:
                // The setter built here is kept so that body writes to this same root object.
                BasicPropertyData data = new BasicPropertyData(setter, aggregationType, topOfStack);
                this.actionStack.push(data);
                return true;
            default:
                error("PropertySetter.canContainComponent returned " + aggregationType);
                return false;
        }
    }

    @Override // com.lanmelor.ContextAwareAction
    public void body(ParseContext context, String body) {
        // Variables in the text are replaced first; a collection gains one value per element,
        // while a single property is overwritten.
        String substituted = context.subst(body);
        BasicPropertyData data = this.actionStack.peek();
        switch (data.aggregationType) {
            case AS_BASIC_PROPERTY:
                data.composition.setProperty(data.propertyName, substituted);
                break;
            case AS_BASIC_PROPERTY_COLLECTION:
                data.composition.addProperty(data.propertyName, substituted);
                break;
            default:
                error("Unexpected aggregationType " + data.aggregationType);
                break;
        }
    }

    @Override // com.lanmelor.ContextAwareAction
    public void end(ParseContext context, String name) {
        // Popping matches the push in isApplicable, so the top record stays the one for the
        // element being parsed.
        this.actionStack.pop();
    }
}
