/*
 * Robolectric tests for small helpers: an object pool, a LocaleList wrapper, creating an input
 * merger from a class name, and the name text of main coroutine dispatchers. FirstMerger is a
 * public static nested class with a no-argument constructor, so fromClassName can instantiate it
 * by name. It returns its first input unchanged, which lets the test check for the same instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.LocaleList;

import androidx.work.Data;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    public static class FirstMerger extends InputMergerBase {
        @Override
        public Data merge(List<Data> list) {
            return list.get(0);
        }
    }

    @Test
    public void poolReusesInstancesAndRejectsDoubleRelease() {
        // With capacity 1, the first release is stored and a second, distinct object is refused
        // because the pool is full.
        ObjectPool pool = new ObjectPool(1);
        Object a = new Object();
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        assertSame(a, pool.acquire());
        // An empty pool returns null.
        assertNull(pool.acquire());
        pool.release(a);
        try {
            // Releasing an instance that is already in the pool throws IllegalStateException.
            pool.release(a);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void wrapperDelegatesToLocaleList() {
        LocaleListWrapper wrapper = new LocaleListWrapper(LocaleList.forLanguageTags("id-ID,en-US"));
        assertEquals(2, wrapper.size());
        assertEquals(new Locale("id", "ID"), wrapper.get(0));
        assertEquals("id-ID,en-US", wrapper.toLanguageTags());
        // Equality follows the contents of the wrapped lists, not identity.
        assertEquals(wrapper, new LocaleListWrapper(LocaleList.forLanguageTags("id-ID,en-US")));
        assertTrue(new LocaleListWrapper(LocaleList.getEmptyLocaleList()).isEmpty());
    }

    @Test
    public void fromClassNameBuildsARealMergerAndNullForABadName() {
        InputMergerBase merger = InputMergerBase.fromClassName(FirstMerger.class.getName());
        Data first = new Data.Builder().putInt("a", 1).build();
        assertSame(first, merger.merge(Arrays.asList(first, Data.EMPTY)));
        // An unknown class name and a class that is not a merger both give null rather than
        // throwing.
        assertNull(InputMergerBase.fromClassName("unnamed.NoSuchMerger"));
        assertNull(InputMergerBase.fromClassName(String.class.getName()));
    }

    @Test
    public void dispatcherNamesMainAndImmediateOnly() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        assertEquals("Dispatchers.Main", main.toStringInternalImpl());
        assertEquals("Dispatchers.Main.immediate", main.getImmediate().toStringInternalImpl());
        MainCoroutineDispatcher other = new MainCoroutineDispatcher() {
            @Override
            public MainCoroutineDispatcher getImmediate() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void dispatch(Runnable block) {
                block.run();
            }
        };
        // A dispatcher that is neither Main nor its immediate form gets null, even though its
        // getImmediate throws.
        assertNull(other.toStringInternalImpl());
    }
}
