/*
 * Declares the data-access contract for AdvancedEnergyEstimation: the shared BaseDao operations,
 * plus a clearTable method that suspends through a Kotlin Continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class AdvancedEnergyEstimationDao implements BaseDao<AdvancedEnergyEstimation> {

    abstract public Object clearTable(Continuation<? super Unit> continuation);

}
