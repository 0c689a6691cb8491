package reflect.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ParameterizedTypeImplTest {
    @SuppressWarnings("unused")
    private List<String> listOfString;

    @Test
    public void equalsTheReflectedTypeAndPrintsLikeSource() throws Exception {
        Type reflected = ParameterizedTypeImplTest.class.getDeclaredField("listOfString").getGenericType();
        ParameterizedTypeImpl built = new ParameterizedTypeImpl(null, List.class, String.class);
        assertEquals(built, reflected);
        assertEquals(reflected.hashCode(), built.hashCode());
        assertEquals("java.util.List<java.lang.String>", built.toString());
        assertNotEquals(built, new ParameterizedTypeImpl(null, List.class, Integer.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsPrimitiveTypeArguments() {
        new ParameterizedTypeImpl(null, Map.class, int.class, String.class);
    }

    @SuppressWarnings("unused")
    private class Inner<T> {
    }

    @Test(expected = IllegalArgumentException.class)
    public void innerClassWithoutOwnerIsRejected() {
        new ParameterizedTypeImpl(null, Inner.class, String.class);
    }

    @Test
    public void innerClassWithOwnerIsAccepted() {
        ParameterizedType inner = new ParameterizedTypeImpl(ParameterizedTypeImplTest.class, Inner.class, String.class);
        assertEquals(ParameterizedTypeImplTest.class, inner.getOwnerType());
    }
}
