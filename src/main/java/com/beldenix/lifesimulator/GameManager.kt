/*
 * Holds the one live player for the app, runs the game's daily turn, and opens the object database
 * at startup. onCreate turns off crash-report collection, gets analytics and consent from the app
 * component, applies the stored night mode, builds the database model by hand, opens the store and
 * its boxes, and finally loads or creates the player. purchaseSkill changes the player and then
 * calls endDay. endDay applies clamping, starvation, lodging expiry, rent income, the day count
 * and yearly tax, then stores and emits the player. savePlayer deposits, stores and emits.
 * Listeners receive results through the emitter fields, and loadPlayer must run after the boxes
 * are assigned in onCreate.
 */
package com.beldenix.lifesimulator

import android.app.Application
import android.content.Context
import android.os.Bundle

import app.data.Achievement
import app.data.Asset
import app.data.CatalogHelpers
import app.data.Course
import app.data.Education
import app.data.FoodHealthEvent
import app.data.Gear
import app.data.Housing
import app.data.PlayerSaver
import app.data.Screen
import app.data.Vehicle
import app.data.Weapon
import com.beldenix.lifesimulator.Constants.enums.AchievementsList
import com.beldenix.lifesimulator.Models.DialogData
import com.beldenix.lifesimulator.Models.MonthlyEarningsModel
import com.beldenix.lifesimulator.Models.EnumCountList
import com.beldenix.lifesimulator.Models.EnumCountListInfo
import com.beldenix.lifesimulator.Models.EnumCountPair
import com.beldenix.lifesimulator.Models.EnumCountPairInfo
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.PlayerModelInfo
import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModelInfo
import com.beldenix.lifesimulator.Models.SkillModel
import com.beldenix.lifesimulator.Models.StatModel
import com.beldenix.lifesimulator.Models.StatModelInfo
import com.beldenix.lifesimulator.Models.TaxResult
import com.google.android.gms.games.PlayGamesSdk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.di.AppComponent

import consent.ConsentHelper

import events.EventEmitter
import events.StateEmitter

import firebaseapp.AppRegistry

import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.Cursor
import io.objectbox.ModelBuilder
import io.objectbox.exception.DbException
import io.objectbox.model.IdUid
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryReadTask

import java.io.File
import java.nio.Buffer

import kotlinx.coroutines.runBlocking

import storage.BoxProvider

import analytics.AnalyticsInterface

/**
 * Android creates this Application subclass before any other app component in the process, so its
 * fields act as shared game state for the rest of the app.
 */
class GameManager : Application(), GameManagerInterface {

    lateinit var appComponent: AppComponent
    lateinit var analytics: FirebaseAnalytics
    lateinit var analyticsInterface: AnalyticsInterface
    lateinit var consentHelper: ConsentHelper
    /**
     * Set to true when checkStarvation counts more than three dead days in a row; purchaseSkill
     * skips its effects while it is set, and nothing in this class clears it.
     */
    var gameOver = false
    var counter = 0
    val taxInfoUpdates = StateEmitter<TaxResult>()
    /**
     * Receives the player after each save in endDay and savePlayer, and once more at the end of
     * loadPlayer.
     */
    val playerUpdates = StateEmitter<PlayerModel>()
    /**
     * Starts as a fresh PlayerModel; loadPlayer replaces it with the stored entity when one
     * exists.
     */
    var player = PlayerModel()
    /**
     * Carries the finished end-of-year text from endDay, not the TaxResult it was built from.
     */
    val taxEvents = EventEmitter<String>()
    /**
     * Carries the renew-contract dialog from endDay; its callback buys the same skill again only
     * when passed true.
     */
    val dialogEvents = EventEmitter<DialogData>()
    val stateEvents = EventEmitter<FoodHealthEvent>()
    /**
     * Carries the days of grace left from checkStarvation: 3 minus the dead-day count, or 0 once
     * the game is over.
     */
    val dayEvents = EventEmitter<Int>()
    /**
     * Receives the rent-income summary from endDay, but only when its total income is above zero.
     */
    val contractEvents = EventEmitter<MonthlyEarningsModel>()
    var tickDelay = 50L
    /** The most cash seen after a job; each new high score goes out on rewardEvents. */
    var highScore = 0L
    val rewardEvents = EventEmitter<Long>()
    /** The screen the player turns to. */
    val skillChanges = EventEmitter<Screen>()


    /**
     * Charges the price, adds the skill id to the owned list matching its runtime type, grants
     * achievements for a fixed set of ids, and logs an analytics event. It then ends a day. When
     * gameOver is true nothing is charged or added, but endDay still runs.
     */
    fun purchaseSkill(skillModel: SkillModel) {
        if (!gameOver) {
            // The cost is subtracted as is; nothing here compares it with the cash held.
            player.cash -= skillModel.cost
            when (skillModel.skillId) {
                is Housing -> {
                    // A rental that is already owned gains 30 more days, so 12 days left becomes
                    // 42. A newly rented place sets the counter to exactly 30, whatever days were
                    // left on another place.
                    if (skillModel.isLodgingRent) {
                        if (player.lodgingList.contains(skillModel.skillId as Housing))
                            player.lodgingDaysLeft += 30
                        else
                            player.lodgingDaysLeft = 30
                    }

                    // Housing is added only once, so a renewal does not list the same place twice.
                    if (!player.lodgingList.contains(skillModel.skillId as Housing))
                        player.lodgingList.add(skillModel.skillId as Housing)
                    // Each owned list is re-sorted by enum ordinal after every purchase, so its
                    // order follows the enum declaration and not the order of purchase.
                    player.lodgingList.sortBy { it.ordinal }
                }
                is Vehicle -> {
                    // Unlike housing, these categories are added without a contains check, so
                    // buying the same id twice lists it twice.
                    player.transportList.add(skillModel.skillId as Vehicle)
                    player.transportList.sortBy { it.ordinal }
                }
                is Weapon -> {
                    player.weaponList.add(skillModel.skillId as Weapon)
                    player.weaponList.sortBy { it.ordinal }
                }
                is Asset -> {
                    player.realEstateList.add(skillModel.skillId as Asset)
                    player.realEstateList.sortBy { it.ordinal }
                }
                is Education -> {
                    player.educationSkillList.add(skillModel.skillId as Education)
                    player.educationSkillList.sortBy { it.ordinal }
                }

                is Gear -> {
                    player.criminalSkillList.add(skillModel.skillId as Gear)
                    player.criminalSkillList.sortBy { it.ordinal }
                }
                is Course -> {
                    player.specialSkillList.add(skillModel.skillId as Course)
                    player.specialSkillList.sortBy { it.ordinal }
                }
            }



            // Maps the bought id to at most one achievement; any other id ends up as an empty list
            // after filterNotNull, and that empty list is still passed to achieve.
            AchievementsList.achieve(
                listOf(when (skillModel.skillId) {
                    Housing.basement -> Achievement.notHomeless
                    Housing.buyApartment -> Achievement.boughtApartment
                    Housing.villa -> Achievement.boughtVilla
                    Vehicle.oldCar -> Achievement.firstCar
                    Vehicle.helicopter -> Achievement.helicopter
                    Education.edu1 -> Achievement.finishedSchool
                    Education.edu3 -> Achievement.studiedUniversity
                    Course.driving1 -> Achievement.drivingLicense
                    else -> null
                }).filterNotNull()

            )
            // The category label uses the same type checks as the when block above; the else text
            // appears only for an id of none of the seven types.
            analyticsInterface.tracker.logEvent("Buyable", Bundle().apply {
                putString("Type", when (skillModel.skillId) {
                    is Housing -> "Lodging"
                    is Vehicle -> "Transport"
                    is Weapon -> "Weapons"
                    is Asset -> "Real Estate"
                    is Education -> "Education"
                    is Gear -> "Criminal"
                    is Course -> "Special"
                    else -> "shouldn't come here"
                })
                putString("Naam", skillModel.name)
            })
        }
        // This runs outside the gameOver check, so every call advances a day, even after the game
        // has ended.
        endDay()
    }

    /**
     * Counts consecutive days on which isDead() holds; any day on which it does not hold resets
     * the count to 0. Trace: counts 1, 2 and 3 emit 2, 1 and 0, and count 4 ends the game and
     * emits 0 again.
     */
    fun checkStarvation() {
        if (player.isDead()) {
            player.daysWithStatsZero++

            if (player.daysWithStatsZero > 3) {
                if (!gameOver) {
                    // Logged only on the call that first ends the game, because gameOver is tested
                    // before it is set; later dead days still emit 0.
                    analyticsInterface.tracker.logEvent("Dead", Bundle().apply {
                        // The Age parameter is the player's day count, not a number of years.
                        putInt("Age", player.days)
                        putLong("Combined_cash_bank", player.bank + player.cash)
                    })
                }
                gameOver = true
                dayEvents.emit(0)
            } else {
                dayEvents.emit(3-player.daysWithStatsZero)
            }
        } else {
            player.daysWithStatsZero = 0
        }
    }



    /**
     * The order of steps matters. Stats are clamped before the dead check. Lodging may expire and
     * raise a renewal dialog, rent income is collected, the day advances, and yearly tax is
     * charged. Only then is the player stored and emitted. Accepting the dialog calls
     * purchaseSkill, which ends another day.
     */
    fun endDay() {
        player.clampStats()
        checkStarvation()

        // Accepting the renewal dialog buys the same skill again, which charges its price and ends
        // another day; cancelling it leaves the contract ended.
        player.expireLodging()?.let { skill ->
            dialogEvents.emit(
                DialogData(
                    "Renew contract?",
                    "The contract for your " + skill.name +
                            " is at its end. Do You want to renew it for " +
                            CatalogHelpers.formatMoney(skill.cost) + "?",
                    null,
                    null
                ) { renew -> if (renew) purchaseSkill(skill) }
            )
        }
        // A null result or a zero total is skipped silently; only positive income reaches
        // contractEvents.
        player.collectRentIncome().also {
            if (it != null && it.totalIncome > 0L) {
                contractEvents.emit(it)
            }
        }
        // payYearlyTax runs with the day count already advanced.
        player.days++
        player.payYearlyTax()?.let {
            // All three amounts go through formatMoney so the message shows them in the same form
            // as the renewal dialog.
            val totalIncome = CatalogHelpers.formatMoney(it.totalIncome)
            val thisYear = CatalogHelpers.formatMoney(it.incomeThisYear)
            val tax = CatalogHelpers.formatMoney(it.tax)
            val message = StringBuilder()
                .append("It is the end of the year, you have to pay taxes...\n\nTotal income: ")
                .append(totalIncome)
                .append("\nIncome this year: ")
                .append(thisYear)
                .append("\nTax: ")
                .append(tax)
                .toString()
            taxEvents.emit(message)
        }

        // The write runs on the calling thread, as in savePlayer(), so the game cannot change the
        // player while it is being stored; the update is emitted after it.
        runBlocking(block = PlayerSaver(this))
        // Emitted only after the blocking write returns, so a listener never sees a player state
        // that is not yet stored.
        playerUpdates.emit(player)
    }

    /**
     * Passes the amount to deposit on the player, stores the player, emits it, and only then
     * checks wealth achievements against the new cash and bank.
     */
    fun savePlayer(amount: Long) {
        player.deposit(amount)
        // As in endDay(), this write runs on the calling thread before the update is emitted.
        runBlocking(block = PlayerSaver(this))
        playerUpdates.emit(player)
        // This runs after the emit, so listeners get the player before any achievement from this
        // deposit is granted.
        AchievementsList.checkWealth(player.cash, player.bank)
    }

    /**
     * Decides between loading and creating the player. It first walks every stored player entity
     * with a native cursor only to learn whether any exist. If none do, it stores the current
     * in-memory player. Otherwise it builds a query on the player box and reads it in a retried
     * read transaction. Both paths end with onderzoekMissingData and an emit.
     */
    fun loadPlayer() {
        // Read every stored player to find out whether one exists
        val box = BoxProvider.playerBox
        // Only the size of this list is used; the entities themselves are kept just for the count.
        val storedPlayers = ArrayList<Any>()
        val cursor = box.readCursor()
        try {
            var entity = Cursor.nativeFirstEntity(cursor.handle)
            while (entity != null) {
                storedPlayers.add(entity)
                entity = Cursor.nativeNextEntity(cursor.handle)
            }
        } finally {
            // The reader cursor goes back to the box in finally, so it is released even when the
            // native walk throws.
            box.releaseReader(cursor)
        }
        if (storedPlayers.size != 0) {
            val queryBox = BoxProvider.playerBox
            val store = queryBox.store
            // The builder targets the player box, using the store's native handle and the database
            // name the store holds for the entity class.
            val builder = QueryBuilder<PlayerModel>(queryBox, store.internalHandle(), store.dbNameByClass.get(queryBox.entityClass) as String)
            builder.b()
            val query = builder.build()
            // A comparator would be rejected here, because this read path does not sort.
            if (query.comparator != null) {
                throw UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.")
            }
            val task = QueryReadTask(query, 5)
            // A handle of 0 marks a closed query, and it is rejected before any transaction
            // starts.
            if (query.handle == 0L) {
                throw IllegalStateException("This query is closed. Build and use a new one.")
            }
            val queryStore = query.store
            val attempts = query.queryAttempts
            // Run the read transaction, retrying with a growing pause when it fails
            val loaded = run {
                if (attempts == 1) {
                    return@run queryStore.callInReadTx(task)
                }
                if (attempts < 1) {
                    throw IllegalArgumentException("Illegal value of attempts: $attempts")
                }
                var lastError: DbException? = null
                var backoff = 10L
                var attempt = 1
                while (attempt <= attempts) {
                    try {
                        return@run queryStore.callInReadTx(task)
                    } catch (e: DbException) {
                        lastError = e
                        val diagnosis = BoxStore.nativeDiagnose(queryStore.internalHandle())
                        val message = "$attempt of $attempts attempts of calling a read TX failed:"
                        val err = System.err
                        err.println(message)
                        e.printStackTrace()
                        err.println(diagnosis)
                        err.flush()
                        System.gc()
                        System.runFinalization()
                        BoxStore.nativeCleanStaleReadTransactions(queryStore.internalHandle())
                        try {
                            Thread.sleep(backoff)
                            backoff *= 2L
                            attempt++
                        } catch (interrupted: InterruptedException) {
                            interrupted.printStackTrace()
                            throw e
                        }
                    }
                }
                // In this branch attempts is at least 2, so the loop has caught at least one error
                // and lastError is set.
                throw lastError!!
            }
            // A null result from the read falls back to a fresh PlayerModel, so player is never
            // null after loading.
            player = loaded ?: PlayerModel()
            // Compares with a fresh model by equals, so the message prints only when the loaded
            // player differs from the defaults.
            if (player != PlayerModel()) {
                println("player loaded")
            }
        } else {
            // On first launch the current, still default, player is stored, so the next loadPlayer
            // takes the query path.
            BoxProvider.playerBox.put(player)
            println("player put")
        }
        // Runs on both paths, before the first emit, so listeners only see the player after this
        // call.
        player.onderzoekMissingData()
        playerUpdates.emit(player)
    }

    /**
     * Setup order matters. Crash collection is turned off first. Then analytics and consent are
     * wired, night mode is applied, and the database is built. loadPlayer runs last because it
     * reads BoxProvider.playerBox, which is only assigned just before it.
     */
    override fun onCreate() {
        super.onCreate()
        // Turn off Crashlytics data collection and store that choice
        val crashReporter = AppRegistry.getDefault().getComponent(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val core = crashReporter.core
        val arbiter = core.collectionArbiter
        // Under the arbiter's lock, both the automatic and the current collection flags are set to
        // false. The false value is also written to the arbiter's preferences.
        synchronized(arbiter) {
            arbiter.autoCollectionEnabled = false
            arbiter.collectionEnabled = false
            val editor = arbiter.preferences.edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", false)
            editor.apply()
            // Brings the enabled task in line with the new setting. If collection reports enabled,
            // an unresolved task is resolved. If it reports disabled, a resolved task is replaced
            // by a fresh unresolved one, so anything waiting on it waits again.
            synchronized(arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.enabledTask.trySetResult(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = TaskCompletionSource<Any?>()
                    arbiter.taskResolved = false
                }
            }
        }
        analytics = FirebaseAnalytics.getInstance(this)
        appComponent = AppComponent(this)
        analyticsInterface = appComponent.analyticsProvider.get()
        consentHelper = appComponent.consentProvider.get()
        // The same ConsentPrefs file also holds the stored night-mode choice.
        val sharedPreferences = getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)

        // When no choice is stored, -1 is passed on to setDefaultNightMode unchanged.
        val mode = sharedPreferences.getInt("NightMode", -1)
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode)

        // Database model: entities with their property and index ids
        val modelBuilder = ModelBuilder()
        modelBuilder.lastEntityId = 15
        modelBuilder.lastEntityUid = 8665515998431192710L
        modelBuilder.lastIndexId = 3
        modelBuilder.lastIndexUid = 7209826201519797017L
        modelBuilder.lastRelationId = 13
        modelBuilder.lastRelationUid = 8831870043612422065L

        // This entity has a single property, _objectId, and is only a target that EnumCountPair
        // and StatModel point to.
        val enumCountListEntity = ModelBuilder.EntityBuilder(modelBuilder, "EnumCountList")
        enumCountListEntity.entityId(13, 966024088678523476L)
        enumCountListEntity.lastPropertyId(1, 2613759829673849752L)
        enumCountListEntity.flags = 1
        val listObjectIdProperty = enumCountListEntity.property(6, "_objectId", null, null)
        listObjectIdProperty.id(1, 2613759829673849752L)
        listObjectIdProperty.flags(1)
        enumCountListEntity.entityDone()

        val enumCountPairEntity = ModelBuilder.EntityBuilder(modelBuilder, "EnumCountPair")
        enumCountPairEntity.entityId(14, 2846667752575284311L)
        enumCountPairEntity.lastPropertyId(5, 8357727872168138511L)
        enumCountPairEntity.flags = 1
        val pairIdProperty = enumCountPairEntity.property(6, "id", null, null)
        pairIdProperty.id(1, 1196197597647183658L)
        pairIdProperty.flags(1)
        enumCountPairEntity.property(9, "name", null, null).id(2, 5240591956876219957L)
        enumCountPairEntity.property(5, "count", null, null).id(3, 2861597195157795798L)
        // Links each pair to its EnumCountList. It uses index 3, the same id and uid that
        // lastIndexId and lastIndexUid name above.
        val enumCountListRelation = enumCountPairEntity.property(11, "enumCountListId", "EnumCountList", "enumCountList")
        enumCountListRelation.id(5, 8357727872168138511L)
        // Each setter on the property builder is preceded by checkNotFinished, so a property
        // already finished cannot be changed.
        enumCountListRelation.checkNotFinished()
        enumCountListRelation.flagBits = 1544
        enumCountListRelation.checkNotFinished()
        enumCountListRelation.indexId = 3
        enumCountListRelation.indexUid = 7209826201519797017L
        enumCountPairEntity.entityDone()

        // Player entity: scalar stats, seven list properties each with flags(2), and a relation to
        // StatModel. Property ids are not in declaration order, for example cash is 23 and bank is
        // 24. The last property id, 27, is the StatModel relation.
        val playerEntity = ModelBuilder.EntityBuilder(modelBuilder, "PlayerModel")
        playerEntity.entityId(4, 4627230695090370542L)
        playerEntity.lastPropertyId(27, 409568950906128264L)
        playerEntity.flags = 1
        val playerIdProperty = playerEntity.property(6, "id", null, null)
        playerIdProperty.id(1, 6819170732059641796L)
        playerIdProperty.flags(1)
        playerEntity.property(5, "days", null, null).id(2, 5838660898843153144L)
        playerEntity.property(5, "food", null, null).id(3, 2945915417393842920L)
        playerEntity.property(5, "health", null, null).id(4, 6383851381346777809L)
        playerEntity.property(6, "cash", null, null).id(23, 4507879547296725583L)
        playerEntity.property(6, "bank", null, null).id(24, 4648559084586344518L)
        playerEntity.property(5, "lodgingDaysLeft", null, null).id(7, 1059809372793692598L)
        val lodgingListProperty = playerEntity.property(9, "lodgingList", null, null)
        lodgingListProperty.id(15, 8067282471515117558L)
        lodgingListProperty.flags(2)
        val transportListProperty = playerEntity.property(9, "transportList", null, null)
        transportListProperty.id(10, 2514302834060545760L)
        transportListProperty.flags(2)
        val weaponListProperty = playerEntity.property(9, "weaponList", null, null)
        weaponListProperty.id(11, 2234091727180088950L)
        weaponListProperty.flags(2)
        val realEstateListProperty = playerEntity.property(9, "realEstateList", null, null)
        realEstateListProperty.id(25, 5043341682118217182L)
        realEstateListProperty.flags(2)
        val educationSkillListProperty = playerEntity.property(9, "educationSkillList", null, null)
        educationSkillListProperty.id(12, 925660743365592253L)
        educationSkillListProperty.flags(2)
        val specialSkillListProperty = playerEntity.property(9, "specialSkillList", null, null)
        specialSkillListProperty.id(13, 1179408115780116085L)
        specialSkillListProperty.flags(2)
        val criminalSkillListProperty = playerEntity.property(9, "criminalSkillList", null, null)
        criminalSkillListProperty.id(14, 6996098455926510402L)
        criminalSkillListProperty.flags(2)
        playerEntity.property(5, "daysWithStatsZero", null, null).id(8, 2681994438449195573L)
        val statModelRelation = playerEntity.property(11, "statModelId", "StatModel", "statModel")
        statModelRelation.id(27, 409568950906128264L)
        statModelRelation.checkNotFinished()
        statModelRelation.flagBits = 1544
        statModelRelation.checkNotFinished()
        statModelRelation.indexId = 2
        statModelRelation.indexUid = 7866630243807702944L
        playerEntity.finishProperty()
        playerEntity.checkNotFinished()
        // The to-many relation progressiveSkillCategories is written straight into the model's
        // flat buffer. It holds its name, id 10 with its uid, and target entity 11 with the
        // ProgressiveSkillCategoryModel uid.
        val buffer = modelBuilder.fbb
        val relationName = buffer.createString("progressiveSkillCategories")
        buffer.startTable(3)
        buffer.addOffset(1, relationName)
        buffer.addStruct(0, IdUid.createIdUid(buffer, 10, 8408588178285268902L))
        buffer.addStruct(2, IdUid.createIdUid(buffer, 11, 3664728035837389556L))
        // The relation table must be added to playerEntity.relations before entityDone, or the
        // player entity is written without it.
        playerEntity.relations.add(buffer.endTable())
        playerEntity.entityDone()

        val skillCategoryEntity = ModelBuilder.EntityBuilder(modelBuilder, "ProgressiveSkillCategoryModel")
        skillCategoryEntity.entityId(11, 3664728035837389556L)
        skillCategoryEntity.lastPropertyId(5, 4667022458724248235L)
        skillCategoryEntity.flags = 1
        // Here the property named id uses type code 9, the same as name, and has flags(2), while
        // _objectId has flags(1) like the id properties of the other entities.
        val skillCategoryIdProperty = skillCategoryEntity.property(9, "id", null, null)
        skillCategoryIdProperty.id(2, 284041393146430001L)
        skillCategoryIdProperty.flags(2)
        skillCategoryEntity.property(9, "name", null, null).id(3, 4146541691741931945L)
        val skillCategoryObjectIdProperty = skillCategoryEntity.property(6, "_objectId", null, null)
        skillCategoryObjectIdProperty.id(1, 7752782051380428235L)
        skillCategoryObjectIdProperty.flags(1)
        skillCategoryEntity.property(5, "level", null, null).id(4, 8678615813771372621L)
        skillCategoryEntity.property(5, "progress", null, null).id(5, 4667022458724248235L)
        skillCategoryEntity.entityDone()

        val statEntity = ModelBuilder.EntityBuilder(modelBuilder, "StatModel")
        statEntity.entityId(15, 8665515998431192710L)
        statEntity.lastPropertyId(4, 6061040594893541285L)
        statEntity.flags = 1
        val statIdProperty = statEntity.property(6, "_objectBoxId", null, null)
        statIdProperty.id(1, 4236704764926600476L)
        statIdProperty.flags(1)
        statEntity.property(6, "belastingBetaald", null, null).id(3, 6962383156072207666L)
        statEntity.property(6, "realEstateIncome", null, null).id(4, 6061040594893541285L)
        // Links the stats to their job list in EnumCountList, using index 1.
        val jobListRelation = statEntity.property(11, "jobListId", "EnumCountList", "jobList")
        jobListRelation.id(2, 609560660429824699L)
        jobListRelation.checkNotFinished()
        jobListRelation.flagBits = 1544
        jobListRelation.checkNotFinished()
        jobListRelation.indexId = 1
        jobListRelation.indexUid = 5782383887364956400L
        statEntity.entityDone()

        // Write the model table and finish the buffer
        val modelName = buffer.createString("default")
        val entitiesOffset = modelBuilder.createVector(modelBuilder.entityOffsets)
        buffer.startTable(9)
        buffer.addOffset(1, modelName)
        buffer.addInt(0, 2)
        buffer.prep(8, 0)
        buffer.space -= 8
        buffer.buffer.putLong(buffer.space, 1L)
        buffer.slot(2)
        buffer.addOffset(3, entitiesOffset)
        val lastEntityId = modelBuilder.lastEntityId
        if (lastEntityId != null) {
            buffer.addStruct(4, IdUid.createIdUid(buffer, lastEntityId, modelBuilder.lastEntityUid!!))
        }
        val lastIndexId = modelBuilder.lastIndexId
        if (lastIndexId != null) {
            buffer.addStruct(5, IdUid.createIdUid(buffer, lastIndexId, modelBuilder.lastIndexUid!!))
        }
        val lastRelationId = modelBuilder.lastRelationId
        if (lastRelationId != null) {
            buffer.addStruct(7, IdUid.createIdUid(buffer, lastRelationId, modelBuilder.lastRelationUid!!))
        }
        // Closes the root table, aligns the buffer, writes the root offset in front, moves the
        // buffer position to the start of the written data, and marks it finished before
        // toByteArray reads it.
        val root = buffer.endTable()
        buffer.prep(buffer.minAlign, 4)
        buffer.prep(4, 0)
        buffer.putInt(buffer.offset() - root + 4)
        (buffer.buffer as Buffer).position(buffer.space)
        buffer.finished = true

        // The store gets the model bytes plus an entity info for each of the five entities
        // declared above; the two sets describe the same entities.
        val storeBuilder = BoxStoreBuilder(buffer.toByteArray())
        storeBuilder.entityInfos.add(EnumCountListInfo.instance)
        storeBuilder.entityInfos.add(EnumCountPairInfo.instance)
        storeBuilder.entityInfos.add(PlayerModelInfo.instance)
        storeBuilder.entityInfos.add(ProgressiveSkillCategoryModelInfo.instance)
        storeBuilder.entityInfos.add(StatModelInfo.instance)

        // Resolve the database directory inside the app's files dir
        val context: Any? = try {
            GameManager::class.java.getMethod("getApplicationContext").invoke(this)
        } catch (e: Exception) {
            throw RuntimeException("context must be a valid Android Context", e)
        }
        storeBuilder.context = context
        // Only when no directory was given: the app files dir is looked up, with one retry if it
        // is null. It must exist, and an "objectbox" folder is created inside it and checked to be
        // a directory.
        if (storeBuilder.directory == null && storeBuilder.baseDirectory == null && context != null) {
            var filesDir: File?
            try {
                val method = context.javaClass.getMethod("getFilesDir")
                filesDir = method.invoke(context) as File?
                if (filesDir == null) {
                    System.err.println("getFilesDir() returned null - retrying once...")
                    filesDir = method.invoke(context) as File?
                }
            } catch (e: Exception) {
                throw RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e)
            }
            if (filesDir == null) {
                throw IllegalStateException("Android files dir is null")
            }
            if (!filesDir.exists()) {
                throw IllegalStateException("Android files dir does not exist")
            }
            val baseDir = File(filesDir, "objectbox")
            if (!baseDir.exists()) {
                baseDir.mkdir()
                if (!baseDir.exists()) {
                    throw RuntimeException("Could not init Android base dir at " + baseDir.absolutePath)
                }
            }
            if (!baseDir.isDirectory) {
                throw RuntimeException("Android base dir is not a dir: " + baseDir.absolutePath)
            }
            storeBuilder.baseDirectory = baseDir
        }
        // The store directory becomes another "objectbox" folder inside that base, so the data
        // ends up under files/objectbox/objectbox.
        if (storeBuilder.directory == null) {
            val baseDir = storeBuilder.baseDirectory
            storeBuilder.directory = if (baseDir != null) File(baseDir, "objectbox") else File("objectbox")
        }

        // Opens the store and publishes it and each entity's box through BoxProvider, where
        // loadPlayer reads the player box.
        BoxProvider.boxStore = BoxStore(storeBuilder)
        BoxProvider.playerBox = BoxProvider.boxStore.boxFor(PlayerModel::class.java)
        BoxProvider.skillCategoryBox = BoxProvider.boxStore.boxFor(ProgressiveSkillCategoryModel::class.java)
        BoxProvider.statBox = BoxProvider.boxStore.boxFor(StatModel::class.java)
        BoxProvider.enumCountListBox = BoxProvider.boxStore.boxFor(EnumCountList::class.java)
        BoxProvider.enumCountPairBox = BoxProvider.boxStore.boxFor(EnumCountPair::class.java)

        PlayGamesSdk.initialize(this)


        // Runs last, after every box is assigned, and emits the first player update.
        loadPlayer()
    }
}
