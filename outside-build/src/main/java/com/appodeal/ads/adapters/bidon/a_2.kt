/*
 * Gathers unrelated single-argument callbacks into one Function1 class: invoke switches on `d`,
 * and each body casts the argument and the captured `f` to the types it expects. The bodies fall
 * into four groups. Codes 0–4 read or build JSON. Codes 5–7, 17, 19, 21, 23, 25–27 and the default
 * branch do type-system and name lookups. Codes 8–13, 15, 16 and 18 are game screens that rebuild
 * recycler lists or handle a tapped row, and 14, 20, 22, 24 and 28 are small utilities. The
 * list-building bodies create new a_2 instances with a view as `f` and codes 8, 10, 12 or 15, so
 * each rebuild code is paired with a click code. If `d` does not match the runtime types of `f` or
 * the argument, the cast throws ClassCastException.
 */
package com.appodeal.ads.adapters.bidon

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import annotations.LazyAnnotations

import attributes.ErasureAttributes

import builtins.JavaMappings

import catalog.ShopSkillPresenter

import com.appodeal.ads.N1_2
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.l1_2
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillModel
import com.beldenix.lifesimulator.Models.RealEstateModel
import com.beldenix.lifesimulator.Models.Requirement
import com.beldenix.lifesimulator.Models.ShopItemModel

import compare.ItemComparator

import continuation.ResumableTask

import descriptors.Callable
import descriptors.ClassDeclaration
import descriptors.ModuleDeclaration
import descriptors.TypeParameter

import erasure.UpperBoundEraser

import estates.RealEstatePresenter

import game.EstateKind
import game.ShopGood
import game.ShopService
import game.ShopTier
import game.SkillCourse
import game.SkillItemRecyclerAdapter
import game.SkillKind
import game.SkillSubject

import io.sentry.R0_2
import io.sentry.w1

import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import kinds.BuiltinType

import kotlin.jvm.internal.Lambda

import lazyresolve.LazyClass
import lazyresolve.PackageFragment
import lazyresolve.PackageFragmentProvider

import mapping.AnnotationMapper

import names.QualifiedName

import naming.Names

import notice.Banner

import org.json.JSONArray
import org.json.JSONObject

import panels.PlayerPanel

import progressiveskill.ProgressiveSkillFragment
import progressiveskill.ProgressiveSkillItem
import progressiveskill.ProgressiveSkillItemRecyclerAdapter

import realestate.RealEstateFragment
import realestate.RealEstateItemRecyclerAdapter

import reflection.TypeArgument

import refinement.TypeRefiner

import resolve.DescriptorNames

import runtime.JavaAnnotation
import runtime.JavaClassWrapper

import shop.ShopFragment

import signatures.BuiltinSignatures

import skillprogress.ProgressiveSkillPresenter

import app.skill.SkillFragment

import sync.Signal

import types.ConstructorSubstitution
import types.ErasureRequest
import types.KotlinType
import types.RefinableTypeConstructor
import types.StarProjections
import types.Substitutor
import types.Supertypes
import types.TypeConstructorBase

import util.QualifiedNames
import util.ViewStyling

// One function object whose body is chosen by `d`; `f` is the captured receiver of that body.
class a_2(@JvmField val f: Any?, @JvmField val d: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Returns the value stored under the name itself or its direct parent, preferring the closest match.
    private fun closestValue(p1: Any?): Any? {
        // The argument must be a QualifiedName, and the map is read from `f`. Entries whose key is
        // neither the name nor its immediate parent are ignored.
        val name = p1 as QualifiedName
        @Suppress("UNCHECKED_CAST")
        val values = (f as w1).b as Map<QualifiedName, Any?>
        // The LinkedHashMap keeps the map's iteration order, so when two matches tie in
        // minByOrNull, the first one met wins.
        val matching = LinkedHashMap<QualifiedName, Any?>()
        for ((key, value) in values) {
            // A root name has no parent, so only an exact key matches it. For the name a.b.c, the
            // keys a.b.c and a.b match, while a and a.b.c.d do not.
            if (name == key || key == (if (!name.isRoot()) name.parent() else null)) {
                matching[key] = value
            }
        }
        // Picks the matching entry whose QualifiedNames.tail(key, name) string is shortest. With
        // no match the chain yields null instead of throwing.
        return matching.takeIf { it.isNotEmpty() }
            ?.entries
            ?.minByOrNull { QualifiedNames.tail(it.key, name).asString().length }
            ?.value
    }

    /**
     * Value-producing bodies return their result; side-effect bodies return Unit, which callers of
     * those codes ignore.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.d) {
            0 -> {
                // Returns a (key, value) pair for one key of the captured JSONObject. It returns
                // null when the key is missing, when its type is not one of the listed ones, or
                // when a getter throws, because runCatching turns the exception into null.
                val key = p1 as String
                val json = f as JSONObject
                return runCatching {
                    // opt hands back the stored object unconverted, so the type test chooses the
                    // getter. A BigDecimal such as 1.50 becomes the Double 1.5, while a stored
                    // Long or Double matches no branch and yields null.
                    val value: Any? = when (val raw = json.opt(key)) {
                        is String -> json.getString(key)
                        is Int -> json.getInt(key)
                        is BigDecimal -> raw.toDouble()
                        is Boolean -> json.getBoolean(key)
                        is JSONObject -> json.getJSONObject(key)
                        is JSONArray -> json.getJSONArray(key)
                        else -> null
                    }
                    // A null value never produces a pair, so callers can drop such keys with
                    // mapNotNull-style handling.
                    if (value != null) Pair(key, value) else null
                }.getOrNull()
            }
            1 -> {
                // Appends one JSON object per element of the collection reached through `f`. When
                // that collection is null or empty, nothing is appended and the array builder
                // stays unchanged.
                val builder = p1 as JsonArrayBuilder
                val sessions = (f as l1_2).e.e()?.c
                if (sessions != null) {
                    // Each element is wrapped in N1_2 with code 0 before jsonObject builds it.
                    // takeIf returns null for an empty result, which skips putValues.
                    val list = sessions.map { jsonObject(N1_2(it, 0)) }.takeIf { it.isNotEmpty() }
                    if (list != null) {
                        builder.putValues(list)
                    }
                }
                return Unit
            }
            2 -> {
                // Copies every entry of the captured HashMap into the object builder. Any key that
                // is not a String makes the cast throw, and field order follows HashMap iteration,
                // not insertion.
                val builder = p1 as JsonObjectBuilder
                for ((key, value) in f as HashMap<*, *>) {
                    builder.hasValue(key as String, value)
                }
                return Unit
            }
            3 -> {
                val builder = p1 as JsonObjectBuilder
                // Writes three fields, "ver", "sdk" and "initialized", taken from the ServiceInfo.
                val info = f as ServiceInfo
                builder.hasValue("ver", info.buildVersion)
                builder.hasValue("sdk", info.sdkVersion)
                builder.hasValue("initialized", info.isInitialized)
                return Unit
            }
            4 -> {
                val builder = p1 as JsonObjectBuilder
                // Uses the same "ver" and "sdk" keys as code 3, but reads them from the binder's
                // two fields and writes no "initialized" flag.
                val binder = f as com.appodeal.ads.networking.binders.a_2
                builder.hasValue("ver", binder.a)
                builder.hasValue("sdk", binder.b)
                return Unit
            }
            5 -> {
                // Stores the processed supertype list on the Supertypes holder. Nothing is
                // returned, so callers must read processedSuperTypes afterwards.
                val supertypes = p1 as Supertypes
                val owner = f as TypeConstructorBase
                owner.loopChecker()
                var superTypes: Collection<KotlinType> = supertypes.superTypes
                // When no supertypes were declared, the owner's default supertype is used as a
                // single-element list. If the owner has no default either, the list stays empty.
                if (superTypes.isEmpty()) {
                    val defaultSupertype = owner.defaultSupertypeIfEmpty()
                    superTypes = if (defaultSupertype != null) listOf(defaultSupertype) else emptyList()
                }
                // processSupertypes takes a List: a collection that already is one is passed as
                // is, and any other collection is copied first.
                @Suppress("UNCHECKED_CAST")
                supertypes.processedSuperTypes =
                    owner.processSupertypes((superTypes as? List<KotlinType>) ?: superTypes.toList())
                return Unit
            }
            6 -> {
                val refiner = p1 as TypeRefiner
                // Refines the captured constructor with the given refiner and returns that
                // result's supertypes; nothing is cached here.
                return (f as RefinableTypeConstructor).refine(refiner).supertypes()
            }
            7 -> {
                // Erases one type parameter to a single upper bound, under the attributes carried
                // by the request.
                val request = p1 as ErasureRequest
                val typeParameter = request.typeParameter
                val eraser = f as UpperBoundEraser
                val attributes = request.attributes
                val visited = attributes.visitedTypeParameters
                // A parameter already in the visited set means erasure has come back to itself,
                // and returning the fallback type stops the cycle. The test uses original(), so a
                // substituted copy of the same parameter also counts as visited.
                if (visited != null && visited.contains(typeParameter.original())) {
                    return eraser.fallbackType(attributes)
                }
                val defaultType = typeParameter.defaultType()
                // `parameters` is passed to the helper together with the default type and the
                // visited set, and is then read as the set of parameters to substitute.
                val parameters = LinkedHashSet<TypeParameter>()
                android.support.v4.media.session.b_2.E(defaultType, defaultType, parameters, visited)
                // Maps each collected parameter's type constructor to a projection. Visited
                // parameters get a star projection; the rest get the projection of their own
                // recursively erased upper bound. If two parameters share a constructor,
                // associateBy keeps the last one.
                val arguments = parameters.associateBy({ it.typeConstructor() }) { parameter ->
                    if (visited != null && visited.contains(parameter)) {
                        StarProjections.starProjection(parameter, attributes)
                    } else {
                        val visitedSoFar = attributes.visitedTypeParameters
                        // The recursive call passes a visited set that includes the current
                        // parameter, or a new one-element set when there was none. A bound that
                        // refers back to this parameter therefore reaches the fallback check at
                        // the top instead of recursing forever.
                        val erasedUpperBound = eraser.erase(
                            parameter,
                            ErasureAttributes.copyWith(
                                attributes, 0, false,
                                visitedSoFar?.plus(typeParameter) ?: setOf(typeParameter), null, 47
                            )
                        )
                        eraser.projectionComputer.computeProjection(parameter, attributes, eraser, erasedUpperBound)
                    }
                }
                // The substitutor swaps the collected parameters in the declared upper bounds for
                // the projections computed above.
                val substitutor = Substitutor.create(ConstructorSubstitution(arguments, false))
                val upperBounds = typeParameter.upperBounds
                val erasedUpperBounds = eraser.substituteUpperBounds(substitutor, upperBounds, attributes)
                // More than one erased bound fails require with IllegalArgumentException, exactly
                // one is returned, and none gives the fallback type.
                return if (erasedUpperBounds.isNotEmpty()) {
                    require(erasedUpperBounds.size == 1) {
                        "Should only be one computed upper bound if no need to intersect all bounds"
                    }
                    erasedUpperBounds.first()
                } else {
                    eraser.fallbackType(attributes)
                }
            }
            8 -> {
                // Click handler for the progressive-skill list; the argument is the tapped row
                // index. An index outside currentItems() throws IndexOutOfBoundsException, and
                // rows whose skill entry is null do nothing.
                val position = (p1 as Number).toInt()
                val presenter = (f as ProgressiveSkillFragment).presenter
                val entry = presenter.currentItems()[position].skill
                if (entry != null) {
                    val skill = entry.second as ProgressiveSkillModel?
                    if (skill != null) {
                        val gameManager = presenter.gameManager as GameManager
                        // When the check on skill and player returns false, every unmet
                        // requirement is shown in a toast. When it passes but the price is above
                        // the player's money, a banner appears. Otherwise the skill is bought.
                        if (!io.sentry.config.a_2.m(skill, gameManager.playerModel)) {
                            val view = presenter.view
                            val player = gameManager.playerModel
                            val requirements = ArrayList<Requirement>()
                            // For example, a required tier with ordinal 2 is met by an owned tier
                            // with ordinal 3. A player owning only ordinals 0 and 1 gets one tier
                            // requirement added.
                            val requiredTier = skill.requiredTier
                            // The tier counts as met when the player owns it or any higher one.
                            if (player.shopTiers().none { it.ordinal >= requiredTier.ordinal }) {
                                requirements.add(io.sentry.config.a_2.J(requiredTier))
                            }
                            // Each later category adds one requirement per listed entry the player
                            // lacks. The message lists them in a fixed order: tier, goods,
                            // services, estates, skill kinds, courses, subjects.
                            for (good in skill.requiredGoods.filter { !player.shopGoods().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(good))
                            }
                            for (service in skill.requiredServices.filter { !player.shopServices().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(service))
                            }
                            for (estate in skill.requiredEstates.filter { !player.estates().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(estate))
                            }
                            for (kind in skill.requiredSkillKinds.filter { !player.skillKinds().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(kind))
                            }
                            for (course in skill.requiredSkillCourses.filter { !player.skillCourses().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(course))
                            }
                            for (subject in skill.requiredSkillSubjects.filter { !player.skillSubjects().contains(it) }) {
                                requirements.add(io.sentry.config.a_2.J(subject))
                            }
                            // The message is a header built from the whole requirement list,
                            // followed by one "\n- label" line per requirement in that order.
                            var message = "You need: (" +
                                io.sentry.config.a_2.K(io.sentry.config.a_2.S(requirements)) + ")"
                            for (label in requirements.map { it.label() }) {
                                message = message + "\n- " + label
                            }
                            // The toast is shown only while the fragment has an activity that is
                            // not finishing. The previous toast is cancelled first, so repeated
                            // taps replace it, and the new one is kept for the next cancel.
                            if (view.activity != null && !view.requireActivity().isFinishing) {
                                view.toast?.cancel()
                                val activity = view.requireActivity()
                                val toast = io.sentry.config.a_2.R(activity, message)
                                view.toast = toast
                                toast.show()
                            }
                        } else if (skill.price > gameManager.playerModel.money()) {
                            val view = presenter.view
                            Banner.make(view.recyclerView(), view.getString(2131952050), -1).show()
                        } else {
                            // The purchase adds the skill first and then logs an analytics event
                            // with "Type" and "Naam" in the bundle. update() runs last, after the
                            // model and the analytics call have both been done.
                            gameManager.playerModel.addProgressiveSkill(skill)
                            val analytics = gameManager.analytics()
                            val bundle: Bundle = androidx.recyclerview.widget.w_2.d("Type", skill.type.name)
                            bundle.putString("Naam", skill.name)
                            analytics.client.logEvent("ProgressiveSkill", bundle)
                            gameManager.update()
                        }
                    }
                }
                return Unit
            }
            9 -> {
                // Rebuilds the progressive-skill list from the player model. Each call replaces
                // presenter.items, so rows from the previous call do not carry over.
                val model = p1 as PlayerModel
                val presenter = f as ProgressiveSkillPresenter
                // Categories are reloaded from the player model only when progressiveSkillLevel()
                // is 0. At any other level, the categories kept from an earlier call are reused.
                if (model.progressiveSkillLevel() == 0) {
                    presenter.skillCategories =
                        (presenter.gameManager as GameManager).playerModel.progressiveSkillCategories()
                }
                // One header row is added per category, with a null skill entry and code 2. Then
                // one row per skill is added, holding (skill, unlocked) with code 1, where
                // unlocked needs both the price within money and a passing check.
                // ItemComparator(14) then orders the combined list.
                presenter.items = presenter.skillCategories.map { ProgressiveSkillItem(it, null, 2) }.toMutableList()
                val items = presenter.currentItems()
                for (skill in presenter.skillList) {
                    val gameManager = presenter.gameManager as GameManager
                    val unlocked = skill.price <= gameManager.playerModel.money() &&
                        io.sentry.config.a_2.m(skill, gameManager.playerModel)
                    items.add(ProgressiveSkillItem(null, Pair(skill, unlocked), 1))
                }
                presenter.currentItems().sortWith(ItemComparator(14))
                // The first call creates the adapter with click code 8, the layout manager and the
                // decoration, then sets isInitialized. Later calls only swap the items and redraw
                // the whole list, so the installed adapter must still be of the cast type.
                if (!presenter.isInitialized) {
                    val view = presenter.view
                    val list = presenter.currentItems()
                    view.recyclerView().adapter = ProgressiveSkillItemRecyclerAdapter(list, a_2(view, 8))
                    view.recyclerView().layoutManager = LinearLayoutManager(view.context)
                    ViewStyling.decorate(view.recyclerView())
                    presenter.isInitialized = true
                } else {
                    val view = presenter.view
                    val list = presenter.currentItems()
                    val adapter = view.recyclerView().adapter as ProgressiveSkillItemRecyclerAdapter
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            10 -> {
                val position = (p1 as Number).toInt()
                val presenter = (f as RealEstateFragment).presenter
                // Estate click: an owned estate gives a banner. A missing required estate gives a
                // banner naming it, with an empty label when the lookup returns null. With money
                // at or above the price, the estate is bought; otherwise a banner appears.
                val estate = presenter.skillList[position] as RealEstateModel
                val gameManager = presenter.gameManager as GameManager
                if (gameManager.playerModel.estates().contains(estate.type)) {
                    val view = presenter.view()
                    Banner.make(view.recyclerView, view.getString(2131951723), -1).show()
                } else {
                    val requiredType = estate.requiredType
                    if (requiredType != null && !gameManager.playerModel.estates().contains(requiredType)) {
                        val view = presenter.view()
                        val label = io.sentry.config.a_2.I(requiredType) ?: ""
                        Banner.make(view.recyclerView, view.getString(2131952086, label), 0).show()
                    } else if (gameManager.playerModel.money() >= estate.price) {
                        gameManager.buy(estate)
                    } else {
                        val view = presenter.view()
                        Banner.make(view.recyclerView, view.getString(2131952050), -1).show()
                    }
                }
                return Unit
            }
            11 -> {
                val presenter = f as RealEstatePresenter
                val gameManager = presenter.gameManager as GameManager
                // Pairs each estate with the element at the same index of the O result. zip stops
                // at the shorter of the two lists.
                val owned = io.sentry.config.a_2.O(presenter.skillList, gameManager.playerModel.estates())
                val items = presenter.skillList.zip(owned)
                if (!presenter.isInitialized) {
                    val view = presenter.view()
                    val money = gameManager.playerModel.money()
                    // The adapter also gets the player's money, and the update path refreshes that
                    // value on every call, not only the items.
                    view.recyclerView.adapter = RealEstateItemRecyclerAdapter(items, money, a_2(view, 10))
                    view.recyclerView.layoutManager = LinearLayoutManager(view.context)
                    ViewStyling.decorate(view.recyclerView)
                    presenter.isInitialized = true
                } else {
                    val view = presenter.view()
                    val money = gameManager.playerModel.money()
                    val adapter = view.recyclerView.adapter as RealEstateItemRecyclerAdapter
                    adapter.items = items
                    adapter.money = money
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            12 -> {
                val position = (p1 as Number).toInt()
                val presenter = (f as ShopFragment).presenter
                // Shop click: ownership is looked up in the player's collection for the item's
                // type category. A type outside the four categories counts as not owned, so it
                // goes straight to the money check.
                val item = presenter.shopItems()[position] as ShopItemModel
                val type = item.type
                val gameManager = presenter.gameManager as GameManager
                val alreadyOwned = when (type) {
                    is ShopTier -> gameManager.playerModel.shopTiers().contains(type)
                    is ShopGood -> gameManager.playerModel.shopGoods().contains(type)
                    is ShopService -> gameManager.playerModel.shopServices().contains(type)
                    is EstateKind -> gameManager.playerModel.estates().contains(type)
                    else -> false
                }
                if (alreadyOwned) {
                    val view = presenter.shopView()
                    Banner.make(view.recyclerView(), view.getString(2131951723), -1).show()
                } else if (gameManager.playerModel.money() >= item.price) {
                    gameManager.buy(item)
                } else {
                    val view = presenter.shopView()
                    Banner.make(view.recyclerView(), view.getString(2131952050), -1).show()
                }
                return Unit
            }
            13 -> {
                val presenter = f as ShopSkillPresenter
                val gameManager = presenter.gameManager as GameManager
                // Ordinals 5, 6 and 7 choose tiers, goods or services. Any other ordinal throws a
                // plain Throwable, which a catch of Exception does not stop.
                val owned = when (presenter.shopEnum.ordinal) {
                    5 -> io.sentry.config.a_2.O(presenter.shopItems(), gameManager.playerModel.shopTiers())
                    6 -> io.sentry.config.a_2.O(presenter.shopItems(), gameManager.playerModel.shopGoods())
                    7 -> io.sentry.config.a_2.O(presenter.shopItems(), gameManager.playerModel.shopServices())
                    else -> throw Throwable("een verkeerde enum bij de shopPresenter")
                }
                val items = presenter.shopItems().zip(owned)
                if (!presenter.isInitialized) {
                    val view = presenter.shopView()
                    val money = gameManager.playerModel.money()
                    view.recyclerView().adapter = SkillItemRecyclerAdapter(items, money, a_2(view, 12))
                    view.recyclerView().layoutManager = LinearLayoutManager(view.context)
                    ViewStyling.decorate(view.recyclerView())
                    presenter.isInitialized = true
                } else {
                    val view = presenter.shopView()
                    val money = gameManager.playerModel.money()
                    val adapter = view.recyclerView().adapter as SkillItemRecyclerAdapter
                    adapter.items = items
                    adapter.money = money
                    adapter.notifyDataSetChanged()
                }
                // Runs after both paths, so the display level is set even on the first build. On
                // the update path the adapter is notified twice in one call.
                val view = presenter.shopView()
                val displayLevel = gameManager.playerModel.displayLevel()
                val adapter = view.recyclerView().adapter as SkillItemRecyclerAdapter
                adapter.displayLevel = displayLevel
                adapter.notifyDataSetChanged()
                return Unit
            }
            14 -> {
                // Atomically returns the counter's current value and then increments it. Starting
                // from 0, successive calls return 0, 1, 2.
                return ((f as R0_2).d as AtomicInteger).getAndIncrement()
            }
            15 -> {
                val position = (p1 as Number).toInt()
                val presenter = (f as SkillFragment).presenter
                // Skill click: the same pattern as code 12, plus a prerequisite check. A required
                // type outside the three skill categories, or a null one, never blocks the
                // purchase.
                val item = presenter.skillItems()[position] as ShopItemModel
                val type = item.type
                val gameManager = presenter.gameManager as GameManager
                val alreadyOwned = when (type) {
                    is SkillKind -> gameManager.playerModel.skillKinds().contains(type)
                    is SkillSubject -> gameManager.playerModel.skillSubjects().contains(type)
                    is SkillCourse -> gameManager.playerModel.skillCourses().contains(type)
                    else -> false
                }
                if (alreadyOwned) {
                    val view = presenter.skillView()
                    Banner.make(view.recyclerView(), view.getString(2131951723), -1).show()
                } else {
                    val requiredType = item.requiredType
                    val missingRequirement = when (requiredType) {
                        is SkillKind -> !gameManager.playerModel.skillKinds().contains(requiredType)
                        is SkillSubject -> !gameManager.playerModel.skillSubjects().contains(requiredType)
                        is SkillCourse -> !gameManager.playerModel.skillCourses().contains(requiredType)
                        else -> false
                    }
                    if (missingRequirement) {
                        val view = presenter.skillView()
                        val label = (if (requiredType != null) io.sentry.config.a_2.I(requiredType) else null) ?: ""
                        Banner.make(view.recyclerView(), view.getString(2131952086, label), 0).show()
                    } else if (gameManager.playerModel.money() >= item.price) {
                        gameManager.buy(item)
                    } else {
                        val view = presenter.skillView()
                        Banner.make(view.recyclerView(), view.getString(2131952050), -1).show()
                    }
                }
                return Unit
            }
            16 -> {
                val presenter = f as ShopSkillPresenter
                val gameManager = presenter.gameManager as GameManager
                // Ordinals 9, 10 and 11 choose skill kinds, subjects or courses. Any other ordinal
                // throws a Throwable, as in code 13.
                val owned = when (presenter.skillEnum.ordinal) {
                    9 -> io.sentry.config.a_2.O(presenter.skillItems(), gameManager.playerModel.skillKinds())
                    10 -> io.sentry.config.a_2.O(presenter.skillItems(), gameManager.playerModel.skillSubjects())
                    11 -> io.sentry.config.a_2.O(presenter.skillItems(), gameManager.playerModel.skillCourses())
                    else -> throw Throwable("een verkeerde enum bij de skillPresenter")
                }
                val items = presenter.skillItems().zip(owned)
                if (!presenter.isInitialized) {
                    val view = presenter.skillView()
                    val money = gameManager.playerModel.money()
                    view.recyclerView().adapter = SkillItemRecyclerAdapter(items, money, a_2(view, 15))
                    view.recyclerView().layoutManager = LinearLayoutManager(view.context)
                    ViewStyling.decorate(view.recyclerView())
                    presenter.isInitialized = true
                } else {
                    val view = presenter.skillView()
                    val money = gameManager.playerModel.money()
                    val adapter = view.recyclerView().adapter as SkillItemRecyclerAdapter
                    adapter.items = items
                    adapter.money = money
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            17 -> {
                // Renders a type argument: a null variance returns "*". Ordinals 0, 1 and 2 give
                // the plain name, "in " plus the name, and "out " plus the name. For example,
                // ordinal 2 with a type rendering as String gives "out String".
                val argument = p1 as TypeArgument
                val variance = argument.variance ?: return "*"
                val type = argument.type
                // A C_2 type is rendered with e(true); any other type uses toString().
                val typeName = (type as? kotlin.jvm.internal.C_2)?.e(true) ?: type.toString()
                return when (variance.ordinal) {
                    0 -> typeName
                    1 -> "in $typeName"
                    2 -> "out $typeName"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            18 -> {
                val model = p1 as PlayerModel
                val panel = f as PlayerPanel
                // The model is stored before refresh() so that the refresh sees the new player
                // state.
                panel.playerModel = model
                panel.refresh()
                return Unit
            }
            19 -> {
                val callable = p1 as Callable
                // Only callables of kind 1 qualify. For those, the containing declaration must be
                // a ClassDeclaration, or the cast throws, and its unsafe name is looked up in
                // JavaMappings.mappedClasses.
                return if (callable.getKind() == 1) {
                    val owner = callable.containingDeclaration() as ClassDeclaration
                    JavaMappings.mappedClasses.containsKey(DescriptorNames.unsafeNameOf(owner))
                } else {
                    false
                }
            }
            20 -> {
                // Ignores the argument and returns whatever the captured zero-argument function
                // returns.
                return (f as Function0<*>).invoke()
            }
            21 -> {
                val module = p1 as ModuleDeclaration
                // Looks up the type in the module's builtIns by the captured builtin type's name,
                // so the result depends on the module passed in.
                return module.builtIns().typeFor((f as BuiltinType).typeName())
            }
            22 -> {
                val range = p1 as IntRange
                // IntRange ends are inclusive, so 1..3 on "abcdef" gives "bcd". A range past the
                // end throws.
                return (f as CharSequence).substring(range)
            }
            23 -> {
                val fqName = p1 as QualifiedName
                val provider = f as PackageFragmentProvider
                val storageManager = provider.storageManager
                // Creates a new PackageFragment on every call, sharing the provider's storage
                // manager. Nothing is cached at this point.
                return PackageFragment(provider, fqName, storageManager)
            }
            // Ignores the argument and resumes the captured task with a successful Unit result.
            24 -> {
                (f as ResumableTask).resumeWith(Result.success(Unit))
                return Unit
            }
            25 -> {
                // Decides whether a reflected method is kept. Synthetic methods are always
                // dropped. For classes that are not enums, every other method is kept.
                val method = p1 as Method
                if (method.isSynthetic) {
                    return false
                }
                if (!(f as JavaClassWrapper).jClass.isEnum) {
                    return true
                }
                // Skips the compiler-generated values() and valueOf(String) of enums.
                val isEnumHelper = when (method.name) {
                    "values" -> method.parameterTypes.isEmpty()
                    "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    else -> false
                }
                // Only the exact signatures are dropped: valueOf(String) is removed, but a valueOf
                // taking other parameters stays.
                return !isEnumHelper
            }
            26 -> {
                // Ignores the argument and reports whether the captured class's qualified name is
                // a key of BuiltinSignatures.specialNames.
                return BuiltinSignatures.specialNames.containsKey(Names.qualifiedNameOf(f as LazyClass))
            }
            27 -> {
                // Delegates to closestValue, so a name with no own or parent entry yields null.
                return closestValue(p1)
            }
            // Ignores the argument and releases the captured signal.
            28 -> {
                (f as Signal).release()
                return Unit
            }
            else -> {
                // Any code outside 0–28 ends here: the Java annotation is mapped with the lazy
                // annotations' context and fromJava flag.
                val annotation = p1 as JavaAnnotation
                val annotations = f as LazyAnnotations
                return AnnotationMapper.mapAnnotation(annotations.context, annotation, annotations.fromJava)
            }
        }
    }
}
