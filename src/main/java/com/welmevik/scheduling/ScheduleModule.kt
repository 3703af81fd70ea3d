/*
 * Registers the scheduling feature's repositories and view models in a Kodein module so they can
 * be resolved by type. Each repository is bound to its interface and each view model under a
 * string tag, all through providers. Constructor arguments come from instance() lookups against
 * the container at retrieval time, so the order of bindings here does not matter.
 */
package com.welmevik.scheduling

import com.welmevik.scheduling.schedulemode.modes.repository.IScheduleModeRepository
import com.welmevik.scheduling.schedulemode.modes.repository.ScheduleModeRepository
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.repository.IWeekScheduleRepository
import com.welmevik.scheduling.schedulemode.schedule.repository.WeekScheduleRepository
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.vacation.repository.IVacationRepository
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepository
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.welmevik.scheduling.smarthomemode.repository.ISmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.viewmodel.SmartHomeModeViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val scheduleModule = Kodein.Module("ScheduleModule") {
    // A provider builds a new repository on every request, so repositories keep no shared state
    // through this module; each instance() call takes its type from the matching constructor
    // parameter.
    bind<ISmartHomeModeRepository>() with provider {
        SmartHomeModeRepository(instance())
    }

    bindViewModel<SmartHomeModeViewModel>("SmartHomeModeViewModel") with provider {
        SmartHomeModeViewModel(instance(), instance())
    }

    bind<IVacationRepository>() with provider {
        VacationRepository(instance())
    }

    bindViewModel<VacationViewModel>("VacationViewModel") with provider {
        VacationViewModel(instance(), instance(), instance())
    }

    bind<IWeekScheduleRepository>() with provider {
        // The three instance() calls are resolved by parameter type, so adding or changing a
        // constructor parameter needs a binding for that type in the container.
        WeekScheduleRepository(instance(), instance(), instance())
    }

    bindViewModel<WeeklyScheduleViewModel>("WeeklyScheduleViewModel") with provider {
        WeeklyScheduleViewModel(instance(), instance(), instance(), instance())
    }

    bind<IScheduleModeRepository>() with provider {
        ScheduleModeRepository(instance(), instance())
    }

    bindViewModel<ScheduleModeViewModel>("ScheduleModeViewModel") with provider {
        ScheduleModeViewModel(instance(), instance())
    }
}
