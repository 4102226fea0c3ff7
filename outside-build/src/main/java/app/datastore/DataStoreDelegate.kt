/*
 * Lazily builds one StoreWrapper around a FileDataStore the first time the property is read, then
 * returns that same instance for every later read from any Context. The build uses double-checked
 * locking on a volatile field, takes the application context rather than thisRef itself, turns the
 * produced migrations into the store's only init task, and falls back to a default corruption
 * handler when none is given.
 */
package app.datastore

import android.content.Context
import app.data.Strategy
import app.dispatch.DispatchProducer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import lists.ListFactory
import prefs.StoreSerializer
import prefs.StoreWrapper
import store.CorruptionHandler
import store.FileDataStore
import store.MigrationTask
import wrappers.ProducerWrapper

/** Delegates access to a single [StoreWrapper], created on first access. */
internal class DataStoreDelegate(
  private val name: String,
  private val corruptionHandler: Strategy?,
  private val produceMigrations: (Context) -> List<Any>,
  private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, StoreWrapper> {
  /**
   * Volatile so an instance written under the lock is seen by threads reading it on the unlocked
   * fast path.
   */
  @Volatile
  private var instance: StoreWrapper? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): StoreWrapper {
    // Once instance is set it is returned without locking; only a null read takes the lock.
    return instance ?: synchronized(lock) {
      // Checked again under the lock: two threads can both see null first, but only the first one
      // builds, and the second reuses its result.
      if (instance == null) {
        val applicationContext = thisRef.applicationContext
        val migrations = produceMigrations(applicationContext)
        val produceFile = DispatchProducer(3, applicationContext, this)
        val serializer = StoreSerializer.INSTANCE
        val fileProducer = ProducerWrapper(2, produceFile)
        // A null corruptionHandler falls back to the handler returned by this call.
        val handler: CorruptionHandler = corruptionHandler ?: com.appodeal.ads.utils.reflection.a_2(10)
        // The migrations go into one MigrationTask, which is the single init task handed to
        // FileDataStore.
        val initTasks = ListFactory.listOfSingle(MigrationTask(migrations, null))
        instance = StoreWrapper(
          FileDataStore(
            fileProducer,
            serializer,
            initTasks,
            handler,
            scope
          )
        )
      }
      // Non-null here, set either just above or by an earlier caller.
      instance!!
    }
  }
}
