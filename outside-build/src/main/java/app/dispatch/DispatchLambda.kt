/*
 * Routes a one-argument call to one of many behaviours chosen by the integer kind, acting on the
 * captured target object, so a single class can serve as many different callbacks. Kinds 22, 23
 * and 25, and the fallback branch, hand off to larger routines: buying a consumable, rebuilding
 * the consumable list, building a class object from key data, and working a job or explaining why
 * it cannot be done. Most other kinds either fill a builder or collection and return Unit, or
 * compute and return a value. Each branch casts target, and usually p1, to the type it expects
 * with no prior check, so a caller must pair every kind with a target of the matching type or the
 * call throws ClassCastException.
 */
package app.dispatch

import E8.V
import E8.Z_2
import E8.l0_2
import E8.n0_2

import android.os.Bundle
import android.support.v4.media.session.b_2

import androidx.recyclerview.widget.LinearLayoutManager

import achievements.AchievementChecks

import com.beldenix.lifesimulator.ConsumableView.ConsumableFragment
import com.beldenix.lifesimulator.ConsumableView.ConsumablePresenter
import com.beldenix.lifesimulator.ConsumableView.ConsumableRecyclerAdapter
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.JobView.JobFragment
import com.beldenix.lifesimulator.JobView.JobRecyclerAdapter
import com.beldenix.lifesimulator.Models.ConsumableModel
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.PopupModel

import d8.S_2

import app.data.Achievement
import game.BribeAction
import game.JobCategory
import game.RandomEvents
import game.SkillData

import java.lang.reflect.Method
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import money.MoneyPresenter

import n7.N_2
import n7.Q_2

import q7.T_2
import q7.U_2

/**
 * Both fields are public JVM fields fixed at construction. Arity 1 means invoke always receives
 * one argument, but kinds 1, 4, 14, 18 and 26 read only target and ignore it.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Keeps only descriptor as target and fixes kind to 4; context, type and attributes are
     * dropped, so a later invoke only calls T7.f_2.f on descriptor when it is non-null.
     */
    constructor(descriptor: n7.e_2, context: B7.d_2, type: d8.C_2, attributes: B7.a_2) : this(descriptor, 4)

    /**
     * The checks run in a fixed order: full food with a food-giving item, then full health with a
     * healing item, then too little cash. Each failed check passes a message to R2.k_2.f and calls
     * g() on the result. An item that gives both food and health is refused by whichever full stat
     * is checked first. Cash, food and health change only when every check passes and the manager
     * is not locked, yet update() runs for any affordable item, locked or not. Always returns
     * Unit.
     */
    private fun handleConsume(p1: Any?): Any? {
        // p1 must be a Number that indexes presenter.consumableList; an out-of-range position
        // throws IndexOutOfBoundsException.
        val position = (p1 as Number).toInt()
        val presenter = (target as ConsumableFragment).presenter
        val consumable: ConsumableModel = presenter.consumableList[position]
        val gameManager = presenter.gameManager as GameManager
        // Example: with food 100 of maxFood 100, an item with food 5 is refused here even if it
        // also heals, while an item with food 0 moves on to the health check.
        if (gameManager.player.food == gameManager.player.maxFood && consumable.food > 0) {
            R2.k_2.f(presenter.view.recyclerView, "You ate enough", -1).g()
        } else if (gameManager.player.health == gameManager.player.maxHealth && consumable.health > 0) {
            R2.k_2.f(presenter.view.recyclerView, "You are already healthy", -1).g()
        } else if (gameManager.player.cash >= consumable.price) {
            if (!gameManager.locked) {
                val cashPlayer = gameManager.player
                val price = consumable.price
                // Food and health are added without any cap against maxFood or maxHealth here, so
                // food 95 of 100 plus an item with food 10 gives 105.
                cashPlayer.cash = cashPlayer.cash - price
                val foodPlayer = gameManager.player
                val food = consumable.food
                foodPlayer.food = foodPlayer.food + food
                val healthPlayer = gameManager.player
                val health = consumable.health
                healthPlayer.health = healthPlayer.health + health
                // Free consumables build up towards a random event
                if (price == 0) {
                    // Each free use adds a random 0 to 9. Reaching 120 therefore takes at least 14
                    // uses (13 × 9 = 117, 14 × 9 = 126), and about 27 on average at 4.5 per use.
                    gameManager.consumeCounter += (Math.random() * 10).toInt()
                    if (gameManager.consumeCounter >= 120) {
                        // The counter resets to 0 and the overshoot is not kept, so a jump from
                        // 117 to 126 loses the extra 6.
                        gameManager.consumeCounter = 0
                        val eventSubject = gameManager.randomEventSubject
                        val player = gameManager.player
                        // Any item with positive food draws from the food events, and every other
                        // item draws from the health events. The index is uniform over the chosen
                        // list, and an empty list would throw. The same event is triggered on the
                        // player and then passed to eventSubject.a.
                        val events = if (food > 0) RandomEvents.foodEvents else RandomEvents.healthEvents
                        val index = (Math.random() * events.size).toInt()
                        events[index].trigger(player)
                        eventSubject.a(events[index])
                    }
                }
                val analytics = gameManager.analytics
                // The logged type depends on health alone: an item with health 0 and food 0 is
                // logged as Food, and one with positive food and positive health is logged as
                // Health.
                val type = if (health <= 0) "Food" else "Health"
                val bundle = Bundle()
                bundle.putString("Type", type)
                bundle.putString("Naam", consumable.name)
                analytics.tracker.logEvent("Consumable", bundle)
            }
            // Runs whether or not the purchase was applied, as long as the cash check passed.
            gameManager.update()
        } else {
            R2.k_2.f(presenter.view.recyclerView, "You don't have enough cash", -1).g()
        }
        return Unit
    }

    /**
     * Rebuilds, in list order, a flag for each consumable telling whether its price is at most the
     * player's cash, stores the flags on the presenter and combines them with pairList through
     * M6.n_2.l1. The first call builds the adapter and layout manager. Later calls replace the
     * adapter's items and notify only when the new list is not equal to the old one, so an
     * unchanged affordability leaves the list alone. p1 is ignored.
     */
    private fun updateConsumableList(p1: Any?): Any? {
        val presenter = target as ConsumablePresenter
        val consumables: List<ConsumableModel> = presenter.consumableList
        val cash = (presenter.gameManager as GameManager).player.cash
        val affordable = ArrayList<Boolean>()
        for (consumable in consumables) {
            // Example: cash 30 with prices 10, 30 and 50 gives true, true, false.
            affordable.add(consumable.price <= cash)
        }
        presenter.affordableList = affordable
        val items = M6.n_2.l1(presenter.pairList, affordable)
        if (presenter.adapterCreated) {
            val adapter = presenter.view.recyclerView.adapter as ConsumableRecyclerAdapter
            if (adapter.items != items) {
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        } else {
            val view = presenter.view
            // Row callbacks use kind 22 with the view as target, which handleConsume casts to
            // ConsumableFragment to reach its presenter.
            view.recyclerView.adapter = ConsumableRecyclerAdapter(items, DispatchLambda(view, 22))
            view.recyclerView.layoutManager = LinearLayoutManager(view.context)
            R8.d_2.g(view.recyclerView)
            // Set only after the adapter and layout manager are attached; while it stays false,
            // every call builds a fresh adapter.
            presenter.adapterCreated = true
        }
        return Unit
    }

    /**
     * Tries each factory in components.k in order and returns the first non-null result from
     * b(classId). Otherwise it returns null for ids in the shared set Z7.g_2.c, then takes class
     * data from key.b or components.d.o. When classId.g() is null, the context comes from a
     * package fragment. When it is not null, the context comes from the class resolved for
     * classId.g(), which must list classId.j(). A missing piece at any stage yields null instead
     * of an exception.
     */
    private fun createClass(p1: Any?): Any? {
        val key = p1 as Z7.f_2
        val deserializer = target as Z7.g_2
        val components = deserializer.a
        val classId = key.a
        for (factory in components.k) {
            val created = (factory as p7.c_2).b(classId)
            if (created != null) {
                return created
            }
        }
        // Checked only after the factories, so a factory can still produce a class whose id is in
        // this set.
        if (Z7.g_2.c.contains(classId)) {
            return null
        }
        // key.b wins when present; components.d.o is asked only when key.b is null, and a null
        // from both ends the call.
        val classData = key.b ?: components.d.o(classId) ?: return null
        val outerClassId = classId.g()
        val nameResolver = classData.a
        val classProto = classData.b
        val metadataVersion = classData.c
        val context = if (outerClassId == null) {
            val packageFqName = classId.h()
            // A fragment that is not an a8.c_2 is accepted without any name check; an a8.c_2
            // qualifies only if the set from its m() contains classId.j(). The first match in the
            // order returned by Y8.b_2.J is used.
            val fragment = Y8.b_2.J(components.f, packageFqName).firstOrNull {
                it !is a8.c_2 || (it.T() as b8.n_2).m().contains(classId.j())
            } as n7.C_2? ?: return null
            val typeTable = J7.g_2(classProto.G)
            val versionRequirementTable = b3.b_2.r(classProto.I)
            deserializer.a.a(fragment, nameResolver, typeTable, versionRequirementTable, metadataVersion, null)
        } else {
            // Resolves the id from classId.g() through deserializer.a with a null second argument;
            // any result that is not a b8.h gives null.
            val outerClass = deserializer.a(outerClassId, null) as? b8.h ?: return null
            if (!outerClass.a0().m().contains(classId.j())) {
                return null
            }
            outerClass.n
        }
        // The chosen context, from either branch, is combined with the proto, name resolver,
        // version and classData.d.
        return b8.h(context, classProto, nameResolver, metadataVersion, classData.d)
    }

    /**
     * The value of the matched branch is the result; branches that only change state yield Unit.
     * Kind 6 can also leave early through its inner return statements.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Yields true only when target's b(member) is true and the member is not an interface
            // method matched below. The match covers toString or hashCode when member.g() is
            // empty, and equals when the t7.q_2 taken from member.g() through M6.n_2.Z0 has a
            // t7.o_2 classifier named java.lang.Object. Example: that equals declared on an
            // interface gives false, while the same equals on a class gives true.
            0 -> {
                val member = p1 as t7.x_2
                if ((target as A7.b_2).b(member) as Boolean) {
                    val declaringClass = (member.b() as Method).declaringClass
                    val objectMethodInInterface = if (declaringClass.isInterface) {
                        when (member.c().e()) {
                            "toString", "hashCode" -> member.g().isEmpty()
                            "equals" -> {
                                val parameterType = (M6.n_2.Z0(member.g()) as t7.D_2?)?.a as? t7.q_2
                                if (parameterType == null) {
                                    false
                                } else {
                                    val classifier = parameterType.b
                                    classifier is t7.o_2 && classifier.c().b() == "java.lang.Object"
                                }
                            }
                            else -> false
                        }
                    } else {
                        false
                    }
                    !objectMethodInInterface
                } else {
                    false
                }
            }
            // Ignores p1 and builds a new A7.s_2 from the scope's fields; the fourth argument is
            // true exactly when scope.l is non-null.
            1 -> {
                val scope = target as A7.l_2
                A7.s_2(scope.m, scope, scope.k, scope.l != null, scope.t)
            }
            // The cast of target only checks its type; the branch itself just replaces builder.a
            // with an empty list.
            2 -> {
                val builder = p1 as C8.a_2
                target as A8.a_2
                builder.a = emptyList<Any?>()
                Unit
            }
            // Adds a type element and then a value element whose name wraps target's a.f() in
            // kotlinx.serialization.Polymorphic<...>, so an f() of Shape yields
            // Polymorphic<Shape>. It then clears builder.a.
            3 -> {
                val builder = p1 as C8.a_2
                C8.a_2.a(builder, "type", l0_2.b)
                C8.a_2.a(
                    builder,
                    "value",
                    I5.a_2.j(
                        "kotlinx.serialization.Polymorphic<" + (target as A8.e_2).a.f() + ">",
                        C8.l_2.f,
                        emptyArray<C8.g_2>(),
                        C8.k_2.d
                    )
                )
                builder.a = emptyList<Any?>()
                Unit
            }
            // Always returns null; the call on a non-null descriptor is made only for its side
            // effect.
            4 -> {
                val descriptor = target as n7.e_2?
                if (descriptor != null) {
                    T7.f_2.f(descriptor)
                }
                null
            }
            // Builds a label from the entry of f at index, a colon and space, and h() of g at the
            // same index; an index outside either array throws.
            5 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as C8.h
                descriptor.f[index] + ": " + descriptor.g[index].h()
            }
            // Turns the type in info into one E7.a_2 per type argument, or returns null. When
            // resolver.b is set and b_2.l finds a value for b_2.k(type), the branch returns null
            // at once. Otherwise it needs a non-null type and a non-null b_2.d1 result before it
            // pairs parameters with arguments.
            6 -> {
                val info = p1 as E7.a_2
                val resolver = target as E7.p_2
                val type = info.a
                if (resolver.b) {
                    val flexibleType = if (type != null) b_2.k(type) else null
                    val lowerBound = if (flexibleType != null) b_2.l(flexibleType) else null
                    if (lowerBound != null) {
                        return null
                    }
                }
                if (type != null) {
                    // Falls back in order: b_2.m(type), then b_2.A0 of b_2.k(type), then
                    // b_2.m(type) again with a non-null assertion.
                    var simpleType = b_2.m(type)
                    if (simpleType == null) {
                        val flexibleType = b_2.k(type)
                        simpleType = if (flexibleType != null) {
                            b_2.A0(flexibleType) ?: b_2.m(type)!!
                        } else {
                            b_2.m(type)!!
                        }
                    }
                    val typeConstructor = b_2.d1(simpleType)
                    if (typeConstructor != null) {
                        val parameters = b_2.Q(typeConstructor) as Iterable<*>
                        val arguments = b_2.I(type) as Iterable<*>
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        val result = ArrayList<E7.a_2>(
                            Math.min(M6.p_2.k0(parameters, 10), M6.p_2.k0(arguments, 10))
                        )
                        // Pairing is by position and stops at the shorter sequence, so 3
                        // parameters and 2 arguments give 2 entries.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val parameter = parameterIterator.next()
                            val argument = argumentIterator.next() as S_2
                            val typeParameter = parameter as Q_2
                            val starProjection = b_2.v0(argument)
                            val annotationsInfo = info.b
                            // When b_2.v0 reports the argument, the entry gets a null type and
                            // keeps info.b unchanged. Any other argument gets the type from b_2.U,
                            // and its qualifiers combine info.b with that type's annotations.
                            val entry = if (starProjection) {
                                E7.a_2(null, annotationsInfo, typeParameter)
                            } else {
                                val argumentType = b_2.U(argument)
                                val qualifiers = ((resolver.d as F7.c_2).c as z7.a_2).q.b(
                                    annotationsInfo,
                                    argumentType.annotations
                                )
                                E7.a_2(argumentType, qualifiers, typeParameter)
                            }
                            result.add(entry)
                        }
                        return result
                    }
                }
                null
            }
            // Returns the type of the U_2 at position target.h in descriptor.U(); a position past
            // the end throws.
            7 -> {
                val descriptor = p1 as n7.c_2
                (descriptor.U()[(target as T_2).h] as U_2).type
            }
            8 -> {
                val builder = p1 as C8.a_2
                target as V
                builder.a = emptyList<Any?>()
                Unit
            }
            // Same label format as kind 5, but the second part comes from descriptor.d(index).
            9 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as Z_2
                descriptor.e[index] + ": " + descriptor.d(index).h()
            }
            // Adds exactly three elements, first, second and third, taken in that order from the
            // descriptors of serializer.a, b and c.
            10 -> {
                val builder = p1 as C8.a_2
                val serializer = target as n0_2
                C8.a_2.a(builder, "first", serializer.a.descriptor)
                C8.a_2.a(builder, "second", serializer.b.descriptor)
                C8.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            // Reads the runtime class by reflection: its declared methods, then its constructors,
            // then its fields. It gives each member a descriptor string and passes every declared
            // annotation through visitor to the loader. At the end it returns F7.a_2 over the
            // annotations, constants and defaults maps, and defaults is never written in this
            // branch.
            11 -> {
                val kotlinClass = p1 as s7.b_2
                val loader = target as F7.d_2
                val annotations = HashMap<Any?, Any?>()
                val constants = HashMap<Any?, Any?>()
                val defaults = HashMap<Any?, Any?>()
                val visitor = io.sentry.R0_2(loader, annotations, constants)
                val klass = kotlinClass.a
                for (method in klass.declaredMethods) {
                    val name = M7.f_2.h(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(t7.d_2.b(parameterType))
                    }
                    // The descriptor is "(", then t7.d_2.b of each parameter type in declared
                    // order, then ")", then t7.d_2.b of the return type.
                    val desc = builder.append(")").append(t7.d_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.Q0(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = Y8.b_2.v(Y8.b_2.t(annotation))
                        val classId = t7.d_2.a(annotationClass)
                        val source = s7.a_2(annotation)
                        // Method annotations go through y on the F7.d_2 held at methodVisitor.f.c
                        // and collect into methodVisitor.d; a null result means the annotation's
                        // arguments are not read.
                        val argumentVisitor = ((methodVisitor.f as io.sentry.R0_2).c as F7.d_2)
                            .y(classId, source, methodVisitor.d as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            V1.d_2.l0(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = Y8.b_2.v(Y8.b_2.t(annotation))
                            // Parameter annotations keep the parameter's own index, so the first
                            // parameter is reported as 0.
                            val argumentVisitor = methodVisitor.i0(
                                index,
                                t7.d_2.a(annotationClass),
                                s7.a_2(annotation)
                            )
                            if (argumentVisitor != null) {
                                V1.d_2.l0(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Called once per method, after all of that method's own and parameter
                    // annotations have been passed.
                    methodVisitor.c()
                }
                for (constructor in klass.declaredConstructors) {
                    // Every constructor shares the fixed name M7.h.e, and its descriptor always
                    // ends in )V.
                    val name = M7.h.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(t7.d_2.b(parameterType))
                    }
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.Q0(name, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = Y8.b_2.v(Y8.b_2.t(annotation))
                        val classId = t7.d_2.a(annotationClass)
                        val source = s7.a_2(annotation)
                        val argumentVisitor = ((methodVisitor.f as io.sentry.R0_2).c as F7.d_2)
                            .y(classId, source, methodVisitor.d as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            V1.d_2.l0(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // With no annotation arrays there is nothing to report, and shift is not
                    // computed.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = Y8.b_2.v(Y8.b_2.t(annotation))
                                val argumentVisitor = methodVisitor.i0(
                                    index + shift,
                                    t7.d_2.a(annotationClass),
                                    s7.a_2(annotation)
                                )
                                if (argumentVisitor != null) {
                                    V1.d_2.l0(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.c()
                }
                for (field in klass.declaredFields) {
                    val name = M7.f_2.h(field.name)
                    val desc = t7.d_2.b(field.type)
                    val signature = F7.r_2(name.e() + "#" + desc)
                    val fieldAnnotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = Y8.b_2.v(Y8.b_2.t(annotation))
                        val classId = t7.d_2.a(annotationClass)
                        val source = s7.a_2(annotation)
                        // Field annotations go through visitor.c directly into a fresh list for
                        // each field, and the list is stored under the field's key only when it is
                        // not empty.
                        val argumentVisitor = (visitor.c as F7.d_2).y(classId, source, fieldAnnotations)
                        if (argumentVisitor != null) {
                            V1.d_2.l0(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    if (fieldAnnotations.isNotEmpty()) {
                        (visitor.d as HashMap<Any?, Any?>)[signature] = fieldAnnotations
                    }
                }
                F7.a_2(annotations, constants, defaults)
            }
            12 -> {
                val node = p1 as F8.j_2
                val encoder = target as G8.s_2
                encoder.O(node, M6.n_2.N0(encoder.a) as String)
                Unit
            }
            // Overwrites whatever the reference held before; an argument that is not an F8.j_2
            // throws before the store.
            13 -> {
                (target as Ref.ObjectRef<Any?>).element = p1 as F8.j_2
                Unit
            }
            // Ignores p1 and sets m to true on every call, so repeated calls have the same effect
            // as one.
            14 -> {
                (target as K8.h).m = true
                Unit
            }
            // Compares by identity, not equals, so the collection itself prints as (this
            // Collection) instead of formatting itself again; a null p1 prints as null.
            15 -> if (p1 === (target as M6.a_2)) "(this Collection)" else p1.toString()
            16 -> {
                (target as m8.h).add(p1)
                Unit
            }
            17 -> (p1 as n7.x_2).g().q(target as k7.j_2)
            // Ignores p1 and returns the captured target unchanged.
            18 -> target as d8.y_2
            19 -> {
                (target as ArrayList<String>).add(p1 as String)
                Unit
            }
            // A non-null error is stored into h.value through W.l_2 first. With or without an
            // error, the store's c().absolutePath is then removed from W.L_2.k while holding the
            // monitor W.L_2.l.
            20 -> {
                val error = p1 as Throwable?
                if (error != null) {
                    (target as W.L_2).h.value = W.l_2(error)
                }
                val lock = W.L_2.l
                val store = target as W.L_2
                synchronized(lock) {
                    W.L_2.k.remove(store.c().absolutePath)
                }
                Unit
            }
            // Sets the cash and bank texts from player, formatting each amount with
            // io.sentry.config.a_2.L; the bank text colour is chosen again from the sign on every
            // call.
            21 -> {
                val player = p1 as PlayerModel
                val presenter = target as MoneyPresenter
                val cashView = presenter.view
                val cash = player.cash
                cashView.textviewCash.text = cashView.getString(2131951745, io.sentry.config.a_2.L(cash))
                val bankView = presenter.view
                val bankMoney = player.bankMoney
                // Zero counts as non-negative, so a bankMoney of 0 keeps textColorStateList.
                if (bankMoney < 0L) {
                    bankView.textviewBankMoney.setTextColor(-65536)
                } else {
                    bankView.textviewBankMoney.setTextColor(bankView.textColorStateList)
                }
                bankView.textviewBankMoney.text =
                    bankView.getString(2131951744, io.sentry.config.a_2.L(bankMoney))
                presenter.updateView(presenter.view.content)
                Unit
            }
            22 -> handleConsume(p1)
            23 -> updateConsumableList(p1)
            // Returns what provider.d(fqName) yields, which may be null; a found fragment gets F0
            // called with the field provider.d before it is returned.
            24 -> {
                val fqName = p1 as M7.c_2
                val provider = target as m7.o_2
                val fragment = provider.d(fqName)
                if (fragment != null) {
                    fragment.F0(provider.d)
                }
                fragment
            }
            25 -> createClass(p1)
            // Falls back to N_2.a_5 whenever j is null.
            26 -> (target as a8.c_2).j ?: N_2.a_5
            // Passes the outcome on to adapter.d. With no error, adapter.d must already be done,
            // and require throws IllegalArgumentException otherwise. A CancellationException
            // cancels it with true. Any other error is passed to j as its cause when it has one,
            // or else as the error itself.
            27 -> {
                val error = p1 as Throwable?
                val adapter = target as androidx.work.n_2
                if (error == null) {
                    require((adapter.d as Q0.k_2).isDone)
                } else if (error is CancellationException) {
                    (adapter.d as Q0.k_2).cancel(true)
                } else {
                    (adapter.d as Q0.k_2).j(error.cause ?: error)
                }
                Unit
            }
            else -> {
                // Handles every kind not matched above, including negatives and values over 27, as
                // a tap on job position p1. When io.sentry.config.a_2.l rejects the job, the code
                // builds a list of what is missing and shows it. Otherwise it works the job, may
                // trigger a bust, updates achievements and high scores, and advances the job's
                // progress.
                val position = (p1 as Number).toInt()
                val presenter = (target as JobFragment).presenter
                val jobProgress = presenter.jobList[position]
                val gameManager = presenter.gameManager as GameManager
                val canDo = io.sentry.config.a_2.l(jobProgress.job, gameManager.player)
                val job = jobProgress.job
                if (!canDo) {
                    val view = presenter.view
                    val player = gameManager.player
                    val requirements = ArrayList<com.beldenix.lifesimulator.Models.RequirementModel>()
                    val progressiveRequirements =
                        ArrayList<com.beldenix.lifesimulator.Models.ProgressiveSkillRequirementModel>()
                    val education = job.education
                    // The education counts as met when any owned education has an ordinal at or
                    // above the required one; a player with no educations always gets it listed.
                    if (player.educations.none { it.ordinal >= education.ordinal }) {
                        requirements.add(io.sentry.config.a_2.J(education))
                    }
                    // Each list keeps the job's order and adds only the items the player lacks,
                    // judged by contains.
                    job.courses.filter { !player.courses.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    job.weapons.filter { !player.weapons.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    job.vehicles.filter { !player.vehicles.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    job.houses.filter { !player.houses.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    job.skills.filter { !player.skills.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    job.certificates.filter { !player.certificates.contains(it) }
                        .forEach { requirements.add(io.sentry.config.a_2.J(it)) }
                    M6.t_2.n0(player.missingProgressiveSkills(job.progressiveSkills), progressiveRequirements)
                    val itemCost = io.sentry.config.a_2.S(requirements)
                    var minimumCost = 0
                    // The minimum uses the first skill level of each requirement's category and
                    // the maximum uses the last. Example: one requirement costing 100 at the first
                    // level and 400 at the last, plus items costing 50, gives 150 to 450. A
                    // category with no matching level throws NoSuchElementException.
                    for (requirement in progressiveRequirements) {
                        minimumCost += requirement.cost(
                            SkillData.skillLevels.first { it.category == requirement.category }
                        )
                    }
                    val minimum = io.sentry.config.a_2.K(minimumCost + itemCost)
                    var maximumCost = 0
                    for (requirement in progressiveRequirements) {
                        maximumCost += requirement.cost(
                            SkillData.skillLevels.last { it.category == requirement.category }
                        )
                    }
                    val maximum = io.sentry.config.a_2.K(itemCost + maximumCost)
                    // Equal formatted bounds print once, as (150) rather than (150 - 150).
                    val header = "You need: " +
                        if (minimum == maximum) "(" + minimum + ")" else "(" + minimum + " - " + maximum + ")"
                    // groupBy keeps the order in which each type is first seen; a null type value
                    // is listed under "Error no type found!".
                    val grouped = requirements.groupBy { it.type.value as String? }
                    val sections = ArrayList<String>(grouped.size)
                    for ((type, items) in grouped) {
                        val category = type ?: "Error no type found!"
                        var lines = ""
                        for (item in items) {
                            lines = lines + "\n- " + item.text()
                        }
                        sections.add(category + lines)
                    }
                    // reduce throws on an empty list, so with no item requirements the body is
                    // empty and the message is the header plus a newline.
                    val body = if (sections.isEmpty()) "" else sections.reduce { acc, section -> acc + "\n" + section }
                    var message = header + "\n" + body
                    if (progressiveRequirements.isNotEmpty()) {
                        var skills = ""
                        for (requirement in progressiveRequirements) {
                            val skillCategory = SkillData.skillCategories.first { it.category == requirement.category }
                            skills = skills + "\n- " + skillCategory.name + " level " + requirement.level
                        }
                        message = message + "\nProgressive skills" + skills
                    }
                    // Shows the message only while an activity is attached and not finishing; the
                    // previous toast is cancelled first, so repeated taps replace it instead of
                    // stacking.
                    if (view.activity != null && !view.requireActivity().isFinishing) {
                        view.toast?.cancel()
                        val activity = view.requireActivity()
                        val toast = io.sentry.config.a_2.R(activity, message)
                        view.toast = toast
                        toast.show()
                    }
                } else {
                    // When locked, the job is not worked and no Work event is logged, but the bust
                    // roll, update, achievements, scores and progress below still run.
                    if (!gameManager.locked) {
                        gameManager.player.work(jobProgress)
                        val analytics = gameManager.analytics
                        val bundle = Bundle()
                        bundle.putString("Type", if (job.criminal) "Criminal" else "Job")
                        bundle.putString("Naam", job.name)
                        analytics.tracker.logEvent("Work", bundle)
                    }
                    // Criminal jobs can get the player busted
                    if (job.criminal && (Math.random() * gameManager.player.heat).toInt() <= 8) {
                        val analytics = gameManager.analytics
                        val bundle = Bundle()
                        analytics.tracker.logEvent("Busted", bundle)
                        val cash = gameManager.player.cash
                        val weapons = gameManager.player.weapons
                        // The old cash and weapons were read first and go to BribeAction, while
                        // the player's own values are cleared here.
                        gameManager.player.cash = 0L
                        gameManager.player.weapons = ArrayList()
                        // Integer division happens before the multiply: cash 1003 gives 1003 / 5 =
                        // 200 and 200 × 4 = 800.
                        val bribe = "Bribe(" + io.sentry.config.a_2.L(cash / 5 * 4) + ")"
                        val bribeAction = BribeAction(gameManager, cash, weapons)
                        val popup = PopupModel(
                            "Busted!",
                            "The cops have caught you.\nThey will keep all your weapons and cash.\nYou can try to bribe the police by giving them 80% of your cash, but this will not always succeed",
                            bribe,
                            "Hand everything in",
                            bribeAction
                        )
                        gameManager.popupSubject.a(popup)
                    }
                    gameManager.update()
                    AchievementChecks.checkMoney(gameManager.player.cash, gameManager.player.bankMoney)
                    val achievements = ArrayList<Achievement?>()
                    if (job.criminal) {
                        achievements.add(Achievement.criminalJobDone)
                    }
                    // A null category adds a null entry to achievements, and the whole list goes
                    // through M6.n_2.C0 before unlock.
                    val achievement = when (job.category) {
                        null -> null
                        JobCategory.Job -> Achievement.begged
                        JobCategory.Hustle -> Achievement.firstStore
                        JobCategory.Slave -> Achievement.internetTycoon
                        JobCategory.Criminal -> Achievement.weedSold
                        JobCategory.OutsideActivities -> Achievement.bankRobbed
                        JobCategory.Police -> Achievement.nuclearSold
                        JobCategory.Dictator -> Achievement.president
                    }
                    achievements.add(achievement)
                    AchievementChecks.unlock(M6.n_2.C0(achievements))
                    val gameServices = gameManager.gameServicesClass
                    val score = gameManager.player.cash
                    // Two separate high scores are kept. gameServices.highScore logs a post_score
                    // event, and gameManager.highScore emits to highScoreSubject. Each changes
                    // only when cash is strictly higher than its stored value.
                    if (score > gameServices.highScore) {
                        gameServices.highScore = score
                        val bundle = Bundle()
                        bundle.putLong("score", score)
                        bundle.putString("leaderboard_id", gameServices.context.getString(2131951885))
                        gameServices.analytics.logEvent("post_score", bundle)
                    }
                    if (gameManager.player.cash > gameManager.highScore) {
                        val highScore = gameManager.player.cash
                        gameManager.highScore = highScore
                        gameManager.highScoreSubject.a(highScore)
                    }
                    // Progress rises by one on each successful tap. Example: goal 5 and progress 4
                    // become 5, which calls nextStage and replaces tier, goal and progress from
                    // its triple, and copies income from jobProgress.
                    presenter.jobStates[position].progress++
                    // Reaching the goal moves the job to its next stage
                    if (presenter.jobStates[position].progress >= presenter.jobStates[position].goal) {
                        val triple = jobProgress.nextStage()
                        val tier = (triple.first as Number).toInt()
                        val goal = (triple.second as Number).toInt()
                        val progress = (triple.third as Number).toInt()
                        presenter.jobStates[position].tier = tier
                        presenter.jobStates[position].goal = goal
                        presenter.jobStates[position].progress = progress
                        presenter.jobStates[position].income = jobProgress.income
                    }
                    val view = presenter.view
                    val recyclerView = view.recyclerView
                    val adapter = recyclerView.adapter as JobRecyclerAdapter
                    // The flag is set before notifyItemChanged(position), which rebinds only this
                    // row.
                    adapter.highlightChange = true
                    adapter.notifyItemChanged(position)
                }
                Unit
            }
        }
    }
}
