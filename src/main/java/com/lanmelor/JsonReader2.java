/*
 * Reads JSON incrementally over a JsonParser3 by keeping a chain of ScopeNode frames that record
 * the current object or array and whether a key or a value comes next. Callers open a scope with
 * startObject or startArray, loop on hasNext while calling read methods, then close the scope with
 * endObject or endArray. Inside a scope, each read first consumes the separator its state expects
 * (prepareForRead), parses one item, then moves the state on (advanceState). pop restores the
 * parent scope and advances it as if the nested value were one read. With no open scope, reads go
 * straight to the parser.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.Closeable;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class JsonReader2 implements Closeable {
    // context states 1001-1003 belong to objects, 1004-1005 to arrays
    public final JsonParser3 lexer;
    /**
     * Innermost open scope. It is null at top level, where reads skip separator handling and state
     * changes.
     */
    public ScopeNode context;
    /**
     * Scope most recently closed by pop. startObject reuses it when it is a child of the current
     * scope, which saves an allocation for sibling objects.
     */
    public transient ScopeNode savedContext;

    public JsonReader2(JsonLexer lexer) {
        this(new JsonParser3(lexer));
    }

    public JsonReader2(JsonParser3 parser) {
        this.lexer = parser;
    }

    public JsonReader2(Reader reader) {
        this(reader, new Feature[0]);
    }

    public JsonReader2(Reader reader, Feature... features) {
        this(new JsonLexer(new ReaderSource(reader)));

        for (Feature feature : features) {
            configure(feature, true);
        }
    }

    public void configure(Feature feature, boolean state){
        lexer.config(feature,state);
    }

    public void setTimeZone(TimeZone timeZone) {
        lexer.lexer.setTimeZone(timeZone);
    }

    public TimeZone getTimeZone(){
        return lexer.lexer.getTimeZone();
    }

    public void setLocale(Locale locale) {
        lexer.lexer.setLocale(locale);
    }

    public Locale getLocale(){
        return lexer.lexer.getLocale();
    }

    public int getToken() {
        return lexer.lexer.token();
    }

    public void readObject(Object object) {
        if (context == null) {
            this.lexer.parseObject(object);
            return;
        }

        prepareForRead();
        this.lexer.parseObject(object);
        advanceState();
    }

    public <T> T readTypeReference(TypeReference<T> reference) {
        return readAsType(reference.getType());
    }

    /**
     * The cast is unchecked, so a type mismatch surfaces as a ClassCastException at the caller's
     * assignment.
     */
    public <T> T readAsType(Type type) {
        if (context == null) {
            return (T) this.lexer.parseObject(type);
        }

        prepareForRead();
        T value = (T) this.lexer.parseObject(type);
        advanceState();
        return value;
    }

    public <T> T readAs(Class<T> clazz) {
        if (context == null) {
            return this.lexer.parseObject(clazz);
        }

        prepareForRead();
        T value = this.lexer.parseObject(clazz);
        advanceState();
        return value;
    }

    public Integer readInteger() {
        if (context == null) {
            return TypeUtils.castToInt(this.lexer.parse());
        }

        prepareForRead();
        Object value = this.lexer.parse();
        advanceState();
        return TypeUtils.castToInt(value);
    }

    public Long readLong() {
        if (context == null) {
            return TypeUtils.castToLong(lexer.parse());
        }

        prepareForRead();
        Object value = this.lexer.parse();
        advanceState();
        return TypeUtils.castToLong(value);
    }

    public String readString() {
        if (context == null) {
            return TypeUtils.castToString(this.lexer.parse());
        }

        prepareForRead();

        Object value;
        JsonLexer lexer = this.lexer.lexer;
        // In a new object (state 1001) with token 18 current, the string is taken straight from
        // the lexer and the lexer is advanced, instead of running a full parse.
        if (context.kind == 1001 && lexer.token() == 18) {
            String strVal =lexer.stringVal();
            lexer.nextToken();
            value = strVal;
        } else {
            value = this.lexer.parse();
        }

        advanceState();
        return TypeUtils.castToString(value);
    }

    public Object readObject() {
        if (context == null) {
            return lexer.parse();
        }

        prepareForRead();
        Object value;

        // States 1001 and 1003 are key positions, so parseKey reads a property name. Every other
        // state parses a full value.
        switch (context.kind) {
            case 1001:
            case 1003:
                value = lexer.parseKey();
                break;
            default:
                value = lexer.parse();
        }

        advanceState();
        return value;
    }

    public Object readMap(Map map) {
        if (context == null) {
            return lexer.parseObject(map);
        }

        prepareForRead();
        Object value = lexer.parseObject(map);
        advanceState();
        return value;
    }

    public void startArray() {
        if (context == null) {
            context = new ScopeNode(null, 1004);
        } else {
            // Consumes the separator the parent's state owes before the nested value. For example,
            // inside an object after a key (1002) it accepts token 17.
            prepareForPush();
            context = new ScopeNode(context, 1004);
        }

        lexer.accept(14);
    }

    public void endArray() {
        // Token 15 is the one hasNext treats as the end of an array, and it must be present before
        // the frame is popped.
        lexer.accept(15);
        pop();
    }

    public void startObject() {
        if (context == null) {
            context = new ScopeNode(null, 1001);
        } else {
            prepareForPush();
            final ScopeNode savedContext = this.savedContext;
            // Reuses the frame of a just-closed sibling object. Its kind is reset because its
            // earlier reads left it at 1002 or 1003.
            if (savedContext != null && savedContext.parent == context) {
                context = savedContext;
                if (savedContext.kind != 1001) {
                    savedContext.kind = 1001;
                }
            } else {
                context = new ScopeNode(context, 1001);
            }
        }

        // Either token 12 or token 18 opens an object.
        lexer.accept(12, 18);

    }

    public void endObject() {
        lexer.accept(13);
        pop();
    }

    public boolean hasNext() {
        if (context == null) {
            throw new JSONException("context is null");
        }

        int token = lexer.lexer.token();

        switch (context.kind) {
            case 1001:
            case 1003:
                // Object scopes continue until token 13. State 1002 falls to the default case, so
                // calling hasNext between a key and its value throws.
                return token != 13;
            case 1004:
            case 1005:
                return token != 15;
            default:
                throw new JSONException("illegal state : " + context.kind);
        }
    }

    @Override
    public void close() {
        this.lexer.close();
    }

    /**
     * In objects the state moves 1001 → 1002 → 1003 → 1002 → 1003, alternating key and value.
     * Arrays move 1004 → 1005 and then stay at 1005.
     */
    public final void advanceState() {
        ScopeNode currentContext = context;

        int nextState = -1;

        final int currentState = currentContext.kind;
        switch (currentState) {
            case 1001:
            case 1003:
                nextState = 1002;
                break;
            case 1002:
                nextState = 1003;
                break;
            case 1004:
                nextState = 1005;
                break;
            case 1005:
                // skip
                break;
            default:
                throw new JSONException("illegal state : " + currentState);
        }

        if (nextState != -1) {
            currentContext.kind = nextState;
        }
    }

    /**
     * Same as prepareForRead except that state 1003 accepts only token 16, because a nested object
     * or array cannot stand in a key position.
     */
    public final void prepareForPush() {
        int state = context.kind;
        switch (state) {
            case 1001:
            case 1004:
                break;
            case 1002:
                lexer.accept(17);
                break;
            case 1003:
            case 1005:
                lexer.accept(16);
                break;
            default:
                throw new JSONException("illegal state : " + context.kind);
        }
    }

    public final void prepareForRead() {
        int state = context.kind;
        switch (state) {
            case 1001:
            case 1004:
                break;
            case 1002:
                lexer.accept(17);
                break;
            case 1003:
                // After a value, the next key may follow token 16 or token 18.
                lexer.accept(16, 18);
                break;
            case 1005:
                lexer.accept(16);
                break;
            default:
                throw new JSONException("illegal state : " + state);
        }
    }

    /**
     * For example, in {"a":{}} the outer frame is at 1002 after reading "a". Closing the inner
     * object pops back to the outer frame and moves it to 1003, so the next read expects token 16
     * or token 18.
     */
    public final void pop() {
        this.savedContext = context;
        this.context = context.parent;

        // Popping the root frame leaves context null, so later reads run in top-level mode.
        if (context == null) {
            return;
        }

        ScopeNode currentContext = context;

        int nextState = -1;

        switch (currentContext.kind) {
            case 1001:
            case 1003:
                nextState = 1002;
                break;
            case 1002:
                nextState = 1003;
                break;
            case 1004:
                nextState = 1005;
                break;
            // State 1005 lands here, since an array stays in its after-element state.
            default:
                // skip
                break;
        }

        if (nextState != -1) {
            currentContext.kind = nextState;
        }
    }
}
