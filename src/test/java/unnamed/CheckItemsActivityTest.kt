/*
 * Robolectric tests that drive CheckItemsActivity against a local GuideServer. Results come from
 * Dispatchers.IO through the main looper, so the tests poll with await.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.view.View
import com.tuya.smart.push.keeplive.data.CheckItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.GuideServer

@RunWith(RobolectricTestRunner::class)
class CheckItemsActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server on a free
     * port.
     */
    private val server = GuideServer.start()
    private val controller = Robolectric.buildActivity(CheckItemsActivity::class.java)

    private fun start(): CheckItemsViewModel {
        // Set before setup, so the work that setup's resume starts already sees the server
        // address.
        System.setProperty("keeplive.api", "http://127.0.0.1:${server.address.port}")
        return controller.setup().get().viewModel
    }

    private fun await(done: () -> Boolean) {
        // Up to 500 rounds of 10 ms, about 5 seconds; on timeout it returns quietly and the next
        // assertion fails instead.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun listAtStartHoldsTheBatteryItem() {
        val viewModel = start()
        await { viewModel.checkList.value != null }
        assertEquals(listOf(CheckItem("battery_optimization", 0)), viewModel.checkList.value)
    }

    @Test
    fun activatedItemsAreListedOnceExempt() {
        val viewModel = start()
        val activated = mutableListOf<Boolean>()
        viewModel.activated.observeForever { activated += it }
        viewModel.activateItem("autostart", 1)
        viewModel.activateItem("notification", 2)
        await { activated.count { it } == 2 && viewModel.checkList.value != null }
        // A leading false is expected before the two activations report true.
        assertEquals(listOf(false, true, true), activated)
        controller.pause().resume()
        // The list size stays 1 here, so await has nothing to wait for; the sleep gives the
        // resume's background work time to finish before one looper idle.
        Thread.sleep(300)
        await { true }
        assertEquals(1, viewModel.checkList.value!!.size)
        val powerManager = getApplication().getSystemService(PowerManager::class.java)
        // Exempting the app should flip the battery item to 1 and let both activated items appear.
        shadowOf(powerManager).setIgnoringBatteryOptimizations(getApplication().packageName, true)
        controller.pause().resume()
        await { viewModel.checkList.value!!.size == 3 }
        assertEquals(
            setOf(CheckItem("battery_optimization", 1), CheckItem("autostart", 1), CheckItem("notification", 2)),
            viewModel.checkList.value!!.toSet()
        )
    }

    @Test
    fun guidePageOfTheBrandOpens() {
        val viewModel = start()
        await { viewModel.guideUrl.value != null }
        // The expected address is the server's answer for the lowercased device brand.
        val url = "http://127.0.0.1:${server.address.port}/guide/${Build.BRAND.lowercase()}.html"
        assertEquals(url, viewModel.guideUrl.value)
        viewModel.openGuideUrl()
        val intent = shadowOf(getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
    }

    @Test
    fun emptyBrandReportsFailure() {
        // GuideServer answers an empty brand with 400, which is expected to surface as an
        // ErrorMessageFailure with no guide address.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "")
        val viewModel = start()
        await { viewModel.failure.value != null }
        assertTrue(viewModel.failure.value is ErrorMessageFailure)
        assertNull(viewModel.guideUrl.value)
    }

    @Test
    fun goneHidesTheView() {
        val view = View(getApplication())
        // True maps to GONE and false back to VISIBLE, not INVISIBLE.
        VisibilityBindings.setGone(view, true)
        assertEquals(View.GONE, view.visibility)
        VisibilityBindings.setGone(view, false)
        assertEquals(View.VISIBLE, view.visibility)
    }

}
