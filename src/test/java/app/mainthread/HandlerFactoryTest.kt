/*
 * Checks, under Robolectric, what HandlerFactory hands out: handlers built on a given looper,
 * whose sent messages are marked asynchronous only when asked, and a main dispatcher that runs
 * coroutines on the main looper. The dispatcher check reads ranOn only after the main looper has
 * been idled, which is what runs the launched block.
 */
package app.mainthread

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {

    @Test
    fun asyncHandlerSendsAsynchronousMessagesOnItsLooperAndPlainOneDoesNot() {
        val thread = HandlerThread("worker").apply { start() }
        val async = HandlerFactory.createHandler(thread.looper, true)
        val plain = HandlerFactory.createHandler(thread.looper, false)
        assertSame(thread.looper, async.looper)

        val asyncMessage = Message.obtain(async)
        val plainMessage = Message.obtain(plain)
        // The one-minute delay keeps both messages queued and unhandled, so the test sees only how
        // each send marked them.
        async.sendMessageDelayed(asyncMessage, 60_000)
        plain.sendMessageDelayed(plainMessage, 60_000)
        assertTrue(asyncMessage.isAsynchronous)
        assertFalse(plainMessage.isAsynchronous)
        thread.quit()
    }

    @Test
    fun mainDispatcherRunsCoroutinesOnTheMainLooper() {
        var ranOn: Looper? = null
        CoroutineScope(HandlerFactory.mainDispatcher!!).launch { ranOn = Looper.myLooper() }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }
}
