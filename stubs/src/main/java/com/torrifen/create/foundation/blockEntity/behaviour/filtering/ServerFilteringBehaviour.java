// Stand-in for Create's filtering behaviour: one saved filter.
package com.torrifen.create.foundation.blockEntity.behaviour.filtering;

public record ServerFilteringBehaviour(String filter) {
}
