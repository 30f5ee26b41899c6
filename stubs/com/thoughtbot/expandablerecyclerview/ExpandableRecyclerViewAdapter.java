/*
 * Stand-in for com.thoughtbot:expandablerecyclerview, which no registry here serves: a RecyclerView
 * adapter that shows each group and, under an expanded group, its children.
 */
package com.thoughtbot.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Flattens the groups into rows, one for each group and one for each child of an expanded group,
 * finds a row's group and child index by walking the groups in order, and adds or removes a group
 * from the expanded set when its row is tapped, telling the RecyclerView which child rows appeared
 * or went away.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final int GROUP = 1, CHILD = 2;
    private List<? extends ExpandableGroup> groups;
    private final Set<ExpandableGroup> expanded = new HashSet<>();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** Shows another list of groups, as a filter does. */
    public void setGroups(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += 1 + (expanded.contains(group) ? group.getItemCount() : 0);
        }
        return count;
    }

    /** The group at a flat position, and the child index in it (-1 for the group row itself). */
    private int[] locate(int flatPosition) {
        int position = 0;
        for (int g = 0; g < groups.size(); g++) {
            ExpandableGroup group = groups.get(g);
            if (flatPosition == position) {
                return new int[]{g, -1};
            }
            position++;
            if (expanded.contains(group)) {
                if (flatPosition < position + group.getItemCount()) {
                    return new int[]{g, flatPosition - position};
                }
                position += group.getItemCount();
            }
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        ExpandableGroup group = groups.get(locate(flatPosition)[0]);
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(flatPosition + 1, group.getItemCount());
            return false;
        }
        expanded.add(group);
        notifyItemRangeInserted(flatPosition + 1, group.getItemCount());
        return true;
    }
}
