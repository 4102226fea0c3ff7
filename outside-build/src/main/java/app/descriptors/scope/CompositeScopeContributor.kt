/*
 * Fans each ScopeContributor call out to every element of Iterators.contributors in iteration
 * order. The void methods hand the same result list or location to each contributor, so they all
 * add to or record against one shared target. The name getters build a fresh list and feed each
 * contributor's answer into it through CollectionUtils.addAllTo. Each element is cast to
 * ScopeContributor, so an element of another type throws partway through the loop and leaves the
 * effects of earlier contributors in place.
 */
package app.descriptors.scope

import collectionutils.CollectionUtils
import collectionutils.Iterators
import descriptorholders.ClassDescriptorHolder
import descriptors.ClassDescriptor
import lookup.LookupLocation
import naming.Name
import resolve.AppComponent

class CompositeScopeContributor : ScopeContributor{
    override fun recordLookup(
        context: AppComponent,
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any>?
    ) {
        // Each contributor answers with its own implementation; none loops back over the list.
        for (element in Iterators.contributors) {
            (element as ScopeContributor).recordLookup(context, thisDescriptor, result)
        }
    }

    override fun collectFunctions(
        context: AppComponent,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>?
    ) {
        // A null result is forwarded as is; each contributor decides how to treat it.
        for (element in Iterators.contributors) {
            (element as ScopeContributor).collectFunctions(context, thisDescriptor, name, result)
        }
    }

    override fun recordLookupLocation(
        context: AppComponent,
        thisDescriptor: ClassDescriptor,
        name: Name,
        location: LookupLocation?
    ) {
        // The location may be null and reaches every contributor unchanged.
        for (element in Iterators.contributors) {
            (element as ScopeContributor).recordLookupLocation(context, thisDescriptor, name, location)
        }
    }

    override fun collectProperties(
        context: AppComponent,
        thisDescriptor: ClassDescriptorHolder,
        name: Name,
        result: ArrayList<Any>?
    ) {
        // Takes a ClassDescriptorHolder rather than a ClassDescriptor, matching the contributor
        // signature it forwards to.
        for (element in Iterators.contributors) {
            (element as ScopeContributor).collectProperties(context, thisDescriptor, name, result)
        }
    }

    override fun getClassifierNames(
        context: AppComponent,
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name> {
        // The list keeps insertion order, contributor by contributor; with no contributors it
        // comes back empty.
        val mutableSet = ArrayList<Name>()
        for (element in Iterators.contributors) {
            // Example: contributors answering [a, b] and then [b, c] are passed to addAllTo in
            // that order, into the one list.
            CollectionUtils.addAllTo((element as ScopeContributor).getClassifierNames(context, thisDescriptor), mutableSet)
        }
        return mutableSet
    }

    override fun getFunctionNames(
        context: AppComponent,
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name> {
        val mutableSet = ArrayList<Name>()
        for (element in Iterators.contributors) {
            CollectionUtils.addAllTo((element as ScopeContributor).getFunctionNames(context, thisDescriptor), mutableSet)
        }
        return mutableSet
    }

    override fun getVariableNames(
        context: AppComponent,
        thisDescriptor: ClassDescriptorHolder
    ): ArrayList<Name> {
        val mutableSet = ArrayList<Name>()
        for (element in Iterators.contributors) {
            CollectionUtils.addAllTo((element as ScopeContributor).getVariableNames(context, thisDescriptor), mutableSet)
        }
        return mutableSet
    }
}
