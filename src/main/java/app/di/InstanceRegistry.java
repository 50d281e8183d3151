/*
 * Keeps a registry identified by a random UUID, plus sets, a map and a list held as public final
 * fields. saveMapping stores Koin instance factories in the instances map under each definition's
 * index key. Equality and hashing read only the id, so the other fields and their contents never
 * affect whether two registries match.
 */
package app.di;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class InstanceRegistry {
    public final boolean isScoped;
    public final String id;
    public final HashSet keys;
    public final HashMap instances;
    public final HashSet pending;
    public final ArrayList history;

    public InstanceRegistry(boolean isScoped) {
        this.isScoped = isScoped;
        // Each constructor call draws a new random UUID, so two registries built separately
        // compare unequal unless their UUIDs collide.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.id = uuid;
        this.keys = new HashSet<>();
        this.instances = new HashMap<>();
        this.pending = new HashSet<>();
        this.history = new ArrayList<>();
    }

    // Registers the factory under the key built from its definition.
    public final void saveMapping(org.koin.core.instance.InstanceFactory factory) {
        org.koin.core.definition.BeanDefinition definition = factory.getBeanDefinition();
        // The key always uses the root scope qualifier, even when isScoped is true, so only the
        // primary type and qualifier tell keys apart.
        String mapping = BeanDefinitionKt.indexKey(definition.getPrimaryType(), definition.getQualifier(),
                ScopeRegistry.Companion.getRootScopeQualifier());
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        // HashMap.put replaces any factory already stored under the same key, so the last factory
        // saved for a type and qualifier wins.
        this.instances.put(mapping, factory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objClass = obj.getClass();
            // This requires the exact class; after that only the id is compared, and isScoped and
            // the collections are ignored.
            if (InstanceRegistry.class == objClass) {
                InstanceRegistry other = (InstanceRegistry) obj;
                if (!Intrinsics.areEqual(this.id, other.id)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
